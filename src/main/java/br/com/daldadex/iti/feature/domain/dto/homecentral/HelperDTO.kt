/*
 * Immutable value holder for four strings and an active flag, compared field by field.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

data class HelperDTO(
    val type: String,
    val value: String,
    val icon: String,
    val iconDescription: String,
    val iconActive: Boolean
)

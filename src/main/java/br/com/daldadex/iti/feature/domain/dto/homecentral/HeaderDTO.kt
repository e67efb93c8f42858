/*
 * Immutable value holder pairing a title string with one HelperDTO, compared by content.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

data class HeaderDTO(
    val title: String,
    val helper: HelperDTO
)

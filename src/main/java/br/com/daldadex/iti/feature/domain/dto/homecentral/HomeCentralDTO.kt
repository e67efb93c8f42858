/*
 * Immutable value holder combining home-central data with a consent flag, compared by content.
 */
package br.com.daldadex.iti.feature.domain.dto.homecentral

data class HomeCentralDTO(
    val dataHomeCentral: DataHomeCentralDTO,
    val hasConsent: Boolean
)

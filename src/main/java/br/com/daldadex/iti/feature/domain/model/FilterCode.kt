package br.com.daldadex.iti.feature.domain.model

/** The status filters of the consent management lists. */
enum class FilterCode {
    ALL,
    ACTIVE,
    ABOUT_TO_EXPIRE,
    EXPIRED,
    CLOSED
}

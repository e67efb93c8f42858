package br.com.daldadex.iti.feature.domain.type

/** What an onboarding status answer means for the wayout upload. */
enum class ResponseTypeWayout {
    ACCOUNT_CREATED,
    UNKNOWN_ERROR,
    CONNECTION_ERROR
}

package br.com.daldadex.iti.feature.domain.type

/** What an onboarding status answer means for a registration without biometry. */
enum class ResponseTypeWithoutBiometry {
    ACCOUNT_CREATED,
    FRAUD,
    UNKNOWN_ERROR
}

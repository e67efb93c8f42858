package br.com.daldadex.iti.feature.domain.model

/** Which step of the consent renewal failed. */
enum class RenewConsentErrorType {
    FAILED_REDIRECT
}

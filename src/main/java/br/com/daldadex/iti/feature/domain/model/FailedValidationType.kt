package br.com.daldadex.iti.feature.domain.model

/** Which step of the consent redirect failed. */
enum class FailedValidationType {
    FAILED_REDIRECT,
    FAILED_VALIDATION,
    FAILED_RESUME_DRAFT
}

package br.com.daldadex.iti.feature.domain.model.newhome.offer

/** The state of the onboarding offer resource the new home shows. */
enum class StatusResource {
    SUCCESS,
    ERROR,
    DOCUMENT_ANALYSIS,
    FEATURE_MAINTENANCE,
    NOT_RELOADED,
    INVISIBLE
}

package br.com.daldadex.iti.feature.domain.model.home

/** The state of one section (offer, contracts) of the loan home. */
enum class FeatureStatus {
    DOCUMENT_ANALYSIS,
    ERROR,
    FEATURE_MAINTENANCE,
    INVISIBLE,
    NOT_RELOADED,
    SUCCESS
}

package com.daldadex.iti.common.domain.onboard.model.user

/** The enrichment flags the onboarding session copies (see OnboardSession.setEnrichment). */
data class EnrichmentBO(
    val minimum: Boolean = false,
    val age: Boolean = false,
    val maximum: Boolean = false
)

package br.com.daldadex.iti.feature.domain.model

/**
 * Which registration data the backend already holds for the user (enriched), and whether early
 * registration is on.
 */
data class EnrichmentBO(
    val mothersNameEnriched: Boolean = false,
    val incomeEnriched: Boolean = false,
    val occupationEnriched: Boolean = false,
    val earlyRegistration: Boolean = false
)

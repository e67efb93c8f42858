/*
 * Records which of four user fields were enriched, all false by default.
 */
package br.com.daldadex.iti.feature.domain.model

data class EnrichmentAccountableBO(
    val isNameEnriched: Boolean = false,
    val isIncomeEnriched: Boolean = false,
    val isOccupationEnriched: Boolean = false,
    val isBirthDateEnriched: Boolean = false
) {
    /**
     * True only if all four flags are true, and recomputed on each read.
     */
    val isAllEnriched: Boolean
        get() = isNameEnriched && isIncomeEnriched && isOccupationEnriched && isBirthDateEnriched
}

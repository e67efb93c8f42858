/*
 * Mirrors the values of Summary in read-only fields with no JSON binding.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

data class SummaryItemBO(
    val summaryType: String,
    val description: String?,
    val value: Double,
    val groupingFlag: Boolean,
)

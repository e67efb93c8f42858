/*
 * Immutable result holding a selected-installment count with its total value and total discount,
 * compared by value.
 */
package br.com.daldadex.iti.feature.ui.anticipation

data class LastSimulationsVO(
    val installmentsSelected: Int,
    val totalValue: Double,
    val totalDiscount: Double
)

/*
 * Data class grouping a journey id, a total installment count and the installment list.
 */
package br.com.daldadex.iti.feature.ui.anticipation

data class SimulationVO(
    val journeyId: Long,
    val totalInstallments: Int,
    val installments: List<InstallmentVO>
)

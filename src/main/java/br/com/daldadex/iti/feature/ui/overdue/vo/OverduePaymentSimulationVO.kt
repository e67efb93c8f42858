/*
 * Groups one journey's total overdue amount with its list of installment options.
 */
package br.com.daldadex.iti.feature.ui.overdue.vo

data class OverduePaymentSimulationVO(
    val journeyId: Long,
    val totalOverdue: Double,
    val numberInstallments: Int,
    val simulations: List<OverduePaymentInstallmentSimulationVO>
)

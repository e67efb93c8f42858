/*
 * Holds one installment option's amounts and count, tied to its simulationCashId; data-class
 * equality compares every field.
 */
package br.com.daldadex.iti.feature.ui.overdue.vo

data class OverduePaymentInstallmentSimulationVO(
    val value: Double,
    val installments: Int,
    val moratoriumCostsValue: Double,
    val fineValue: Double,
    val originalValue: Double,
    val simulationCashId: Long
)

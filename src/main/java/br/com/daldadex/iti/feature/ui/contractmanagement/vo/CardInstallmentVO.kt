/*
 * Flat view data for the current installment card; bank slip fields may be null.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

data class CardInstallmentVO(
    val totalInstallmentsNumber: Int,
    val installmentNumber: Int,
    val value: Double,
    val dueDate: String,
    val hasBankSlip: Boolean,
    val bankSlipAvailableDays: Int?,
    val digitableLine: String?,
    val hasOverdueInstallments: Boolean
)

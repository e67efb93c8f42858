/*
 * Installment count and value, plus contract, first and last due dates kept as strings.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

data class PaymentPlanVO(
    val numberOfInstallments: Int,
    val installmentValue: Double,
    val contractDate: String,
    val firstInstallmentDueDate: String,
    val lastInstallmentDueDate: String
)

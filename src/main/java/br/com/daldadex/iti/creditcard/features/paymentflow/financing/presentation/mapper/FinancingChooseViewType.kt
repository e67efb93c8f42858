/*
 * Lists the screen variants a financing choice can take: closed or overdue invoices, with or
 * without installments, each carrying a visibility flag for the installment card, plus Unknown
 * with no data.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper

sealed class FinancingChooseViewType {
    data class ClosedWithoutInstallments(val visibilityInstallmentCard: Boolean) : FinancingChooseViewType()
    data class ClosedWithOnlyInstallment(val visibilityInstallmentCard: Boolean) : FinancingChooseViewType()
    data class OverdueWithoutInstallments(val visibilityInstallmentCard: Boolean) : FinancingChooseViewType()
    data class OverdueWithInstallments(val visibilityInstallmentCard: Boolean) : FinancingChooseViewType()
    object Unknown : FinancingChooseViewType()
}

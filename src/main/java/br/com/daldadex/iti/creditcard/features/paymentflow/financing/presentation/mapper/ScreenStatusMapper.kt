package br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.InstallmentsToggleViewData

object ScreenStatusMapper {
    /**
     * The checks run in order and the first match wins, so a CLOSED invoice that is installment
     * eligible maps to ClosedWithOnlyInstallment before the ClosedWithoutInstallments check runs.
     * A null status or anything other than "CLOSED" or "OVERDUE" gives Unknown.
     */
    fun mapViewType(status: String?, installmentsData: InstallmentsToggleViewData): FinancingChooseViewType {
        return when {
            isClosedWithInstallmentsOption(status, installmentsData) -> FinancingChooseViewType.ClosedWithOnlyInstallment(true)
            isClosedWithoutInstallmentOption(status, installmentsData) -> FinancingChooseViewType.ClosedWithoutInstallments(false)
            isOverdueWithInstallmentOption(status, installmentsData) -> FinancingChooseViewType.OverdueWithInstallments(true)
            isOverdueWithoutInstallmentOption(status, installmentsData) -> FinancingChooseViewType.OverdueWithoutInstallments(false)
            else -> FinancingChooseViewType.Unknown
        }
    }

    private fun isClosedWithInstallmentsOption(status: String?, installmentsData: InstallmentsToggleViewData): Boolean {
        return status == "CLOSED" && installmentsData.isInstallmentEligible
    }

    private fun isClosedWithoutInstallmentOption(status: String?, installmentsData: InstallmentsToggleViewData): Boolean {
        return status == "CLOSED" && !installmentsData.isInstallmentEligible
    }

    private fun isOverdueWithInstallmentOption(status: String?, installmentsData: InstallmentsToggleViewData): Boolean {
        return status == "OVERDUE" && installmentsData.isInstallmentAndAgreementEligible
    }

    private fun isOverdueWithoutInstallmentOption(status: String?, installmentsData: InstallmentsToggleViewData): Boolean {
        return status == "OVERDUE" && !installmentsData.isInstallmentAndAgreementEligible
    }
}

/*
 * Flattens the contract-summary loading response into the summary screen's value object. Every
 * value is read from response.contractDetails, which run makes the receiver. Each nested block
 * (details, tec, payment plan, overdue, automatic debit) is rebuilt field by field into its own
 * VO. Nothing is computed or checked: rates, percentages, flags and dates pass through as they
 * arrive.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.data.model.response.SummaryContractManagementLoadingResponse
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.DetailsAutomaticDebitVO
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.DetailsLoadingVO
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.OverdueVO
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.PaymentPlanVO
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.SummaryContractManagementLoadingVO
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.TecLoadingVO

object SummaryContractManagementMapper {
    /**
     * Holds no state, so each call builds a fresh VO from the given response alone.
     */
    fun toLoadingVO(response: SummaryContractManagementLoadingResponse): SummaryContractManagementLoadingVO {
        // The sub-blocks are read without safe calls, so contractDetails and each of its blocks
        // are non-null in the response types. Only requestedValue, totalValue and productCode come
        // straight from contractDetails itself.
        return response.contractDetails.run {
            // From the automatic-debit block, only isChecked is carried over, wrapped in
            // DetailsAutomaticDebitVO.
            SummaryContractManagementLoadingVO(
                requestedValue = requestedValue,
                totalValue = totalValue,
                details = DetailsLoadingVO(
                    financedValue = details.financedValue,
                    iofValue = details.iofValue,
                    requestedValuePerc = details.requestedValuePerc,
                    interestValue = details.interestValue,
                    annualInterestRate = details.annualInterestRate,
                    taxValue = details.taxValue,
                    taxValuePerc = details.taxValuePerc,
                    iofValuePerc = details.iofValuePerc,
                    financedValuePerc = details.financedValuePerc,
                    monthlyInterestRate = details.monthlyInterestRate,
                    showTotalTributeIOF = details.showTotalTributeIOF,
                    showTotalTributeTAC = details.showTotalTributeTAC
                ),
                tec = TecLoadingVO(
                    monthlyTec = tec.monthlyTec,
                    annualTec = tec.annualTec
                ),
                paymentPlan = PaymentPlanVO(
                        numberOfInstallments = paymentPlan.numberOfInstallments,
                        installmentValue = paymentPlan.installmentValue,
                        contractDate = paymentPlan.contractDate,
                        firstInstallmentDueDate = paymentPlan.firstInstallmentDueDate,
                        lastInstallmentDueDate = paymentPlan.lastInstallmentDueDate
                    ),
                overdue = OverdueVO(
                    fineRate = overdue.fineRate,
                    monthlyMoratoriumRate = overdue.monthlyMoratoriumRate
                ),
                productCode = productCode,
                automaticDebit = DetailsAutomaticDebitVO(
                    isChecked = automaticDebit.isChecked)
            )
        }
    }
}

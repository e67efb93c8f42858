/*
 * Combines one installment option with its parent options response into the flat
 * InstallmentChoiceDTO. That DTO is later fed to ConfirmInstallmentRequestMapper.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.data.model.InstallmentOptionsResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentsList
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO

object InstallmentChoiceMapper {
    /**
     * Amounts shared by all options come from response: remaining invoice, upfront, first payment
     * date, IOF percent and total due. The rest come from the chosen installment. The first and
     * last due dates use first() and last() on installmentsDates, which throw
     * NoSuchElementException on an empty list. A single date fills both.
     */
    fun toInstallmentChoice(installment: InstallmentsList, response: InstallmentOptionsResponse) =
        InstallmentChoiceDTO(
            remainingInvoiceAmount = response.remainingInvoiceAmount,
            longDescriptionOfInstallment = installment.longDescriptionOfInstallment,
            upfrontAmount = response.upfrontAmount,
            firstPaymentDate = response.firstPaymentDate,
            shortDescriptionOfInstallment = installment.shortDescriptionOfInstallment,
            totalAmount = installment.totalAmount,
            totalIofAmount = installment.totalIofAmount,
            percentsOfIofFinancedAmount = installment.percentsOfIofFinancedAmount,
            percentsOfIof = response.percentsOfIof,
            cet = installment.cet,
            totalInterestAmount = installment.totalInterestAmount,
            totalDueAmount = response.totalDueAmount,
            interestRate = installment.interestRate,
            financedAmount = installment.financedAmount,
            percentsOfRemainingInvoiceAmount = installment.percentsOfRemainingInvoiceAmount,
            numberOfInstallments = installment.numberOfInstallments,
            installmentAmount = installment.installmentAmount,
            firstInvoiceDueDate = installment.installmentsDates.first(),
            lastInvoiceDueDate = installment.installmentsDates.last()
        )
}

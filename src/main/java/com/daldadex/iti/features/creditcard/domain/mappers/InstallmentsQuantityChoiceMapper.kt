/*
 * Builds one InstallmentChoiceDTO by combining a single installment option with the simulation
 * response that contains it. The response supplies the values shared by all options: total due,
 * upfront amount, first payment date, remaining invoice, IOF percentage and simulation id. The
 * option supplies its own amounts, rates, descriptions, unblock info and installment date range.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityList
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO

object InstallmentsQuantityChoiceMapper {

    /**
     * Precondition: installment.installmentsDates must not be empty, because first() and last()
     * throw NoSuchElementException on an empty list. With a single date, dateInstallmentFrom and
     * dateInstallmentUntil get the same value.
     */
    fun mapToChoice(installment: InstallmentsQuantityList, response: InstallmentsQuantityResponse):  InstallmentChoiceDTO {

        // Several target fields read from sources with other names: percentsOfIofRate comes from
        // percentsOfIofFinancedAmount, percentsOfRealMonthlyInterestRate from
        // percentsOfRemainingInvoiceAmount, percentsOfInterestRate from interestRate, and
        // unblockDateUntil from afterDateDescription.
        return InstallmentChoiceDTO (
            totalDueAmount = response.totalDueAmount,
            upfrontAmount = response.upfrontAmount,
            firstPaymentDate = response.firstPaymentDate,
            financedAmount = installment.financedAmount,
            remainingInvoiceAmount = response.remainingInvoiceAmount,
            percentsOfIof = response.percentsOfIof,
            longDescriptionOfInstallment = installment.longDescriptionOfInstallment,
            shortDescriptionOfInstallment = installment.shortDescriptionOfInstallment,
            totalAmount = installment.totalAmount,
            totalIofAmount = installment.totalIofAmount,
            percentsOfIofRate = installment.percentsOfIofFinancedAmount,
            percentsOfRealMonthlyInterestRate = installment.percentsOfRemainingInvoiceAmount,
            cet = installment.cet,
            totalInterestAmount = installment.totalInterestAmount,
            percentsOfInterestRate = installment.interestRate,
            numberOfInstallments = installment.numberOfInstallments,
            installmentAmount = installment.installmentAmount,
            simulationId = response.simulationId,
            statementsNumberDescription = installment.unblockInfo.statementsNumberDescription,
            unblockDateUntil =  installment.unblockInfo.afterDateDescription,
            dateInstallmentFrom =  installment.installmentsDates.first(),
            dateInstallmentUntil =  installment.installmentsDates.last()
        )
    }
}

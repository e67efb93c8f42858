/*
 * Builds the two network requests of the installment flow from an InstallmentChoiceDTO. One
 * confirms the chosen plan against a statement, the other creates the agreement for a simulation.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.toNumericString
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.requests.InstallmentBody
import com.daldadex.iti.features.creditcard.data.requests.InvoiceAgreementRequest
import com.daldadex.iti.features.creditcard.data.requests.SimulationId
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO

object ConfirmInstallmentRequestMapper {

    fun toConfirmRequest(
        params: InstallmentChoiceDTO,
        statementId: String
    ): ConfirmInstallmentRequest =
        ConfirmInstallmentRequest(
            firstPaymentAmount = params.upfrontAmount.toNumericString().toDouble(),
            firstPaymentDate= params.firstPaymentDate.formatDate("", "yyyy-MM-dd"),
            numberOfInstallments = params.numberOfInstallments,
            installmentAmount = params.installmentAmount,
            statementId = statementId
        )

    /**
     * Only the simulation id and the installment count are sent; every other field of the choice
     * is left out of this request.
     */
    fun toAgreementRequest(
        installmentChoice: InstallmentChoiceDTO
    ): InvoiceAgreementRequest {
        return InvoiceAgreementRequest(
            simulationId = SimulationId(
                id = installmentChoice.simulationId
            ),
            simulationData = InstallmentBody(
                installmentsNumber = installmentChoice.numberOfInstallments
            )
        )
    }
}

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
        installmentChoice: InstallmentChoiceDTO,
        statementId: String
    ): ConfirmInstallmentRequest =
        ConfirmInstallmentRequest(
            firstPaymentAmount = installmentChoice.upfrontAmount.toNumericString().toDouble(),
            firstPaymentDate= installmentChoice.firstPaymentDate.formatDate("", "yyyy-MM-dd"),
            numberOfInstallments = installmentChoice.numberOfInstallments,
            installmentAmount = installmentChoice.installmentAmount,
            statementId = statementId
        )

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

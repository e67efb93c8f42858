/*
 * Converts the server's client situation answer into view data. Missing technology lists become
 * empty lists and missing payment details become a default PaymentDetails, so those three fields
 * are never null.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.ClientSituationResponse
import br.com.daldadex.iti.contratacao.presentation.model.ClientSituationViewData
import br.com.daldadex.iti.contratacao.presentation.model.PaymentDetails

object ClientSituationViewDataMapper {
    /** Allowed technologies are what may be offered; enabled ones are those already activated. */
    fun map(response: ClientSituationResponse) = ClientSituationViewData(
        proposalStatus = response.proposalStatus,
        merchantStatus = response.merchantStatus,
        technologies = response.allowedTechnologies.orEmpty(),
        activatedTechnologies = response.enabledTechnologies.orEmpty(),
        paymentDetails = response.paymentDetails?.run {
            // The values are passed by position, so their order must follow PaymentDetails'
            // constructor parameters, or they land in the wrong fields.
            PaymentDetails(paymentIdentifier, amountPaid, status, paymentType, pixCode)
        } ?: PaymentDetails()
    )
}

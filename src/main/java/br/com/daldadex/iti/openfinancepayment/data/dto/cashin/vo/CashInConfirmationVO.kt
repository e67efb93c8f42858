/*
 * Holds a confirmed cash-in amount, origin brand and date, and turns them into the request that
 * starts the payment.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInInitPaymentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInPayment
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInPaymentBrand

data class CashInConfirmationVO(
    val value: Double,
    val brandOrigin: CashInBrand,
    val date: String
) {
    /**
     * Sends value as the payment amount and only the externalId and name of the brand, so
     * internalId, initials and date are not part of the request.
     */
    fun toInitPaymentRequest() : CashInInitPaymentRequest {
        return CashInInitPaymentRequest(
            payment = CashInPayment(
                amount = this.value
            ),
            brand = CashInPaymentBrand(
                externalId = this.brandOrigin.externalId,
                name = this.brandOrigin.name
            )
        )
    }
}

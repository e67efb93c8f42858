/*
 * Packs a barcode query id and a payment date into the request body for the payment restriction
 * check, copying both strings unchanged.
 */
package br.com.daldadex.iti.paymentbarcode.domain.mapper

import br.com.daldadex.iti.paymentbarcode.data.request.CheckRestrictionPaymentRequest

class CheckRestrictionRequestMapper {

    fun map(
        barcodeQueryId: String,
        paymentDate: String
    ): CheckRestrictionPaymentRequest {
        return CheckRestrictionPaymentRequest(
            barcodeQueryId = barcodeQueryId,
            paymentDate = paymentDate
        )
    }

}

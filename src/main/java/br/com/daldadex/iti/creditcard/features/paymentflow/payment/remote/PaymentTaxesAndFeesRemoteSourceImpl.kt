/*
 * Supplies taxes and fees by delegating to the bank slip charges call, so getTaxesAndFees returns
 * the API's RatesResponse unchanged and lets its errors propagate.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PaymentTaxesAndFeesRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse

class PaymentTaxesAndFeesRemoteSourceImpl(
    private val api: PaymentTaxesAndFeesApi
) : PaymentTaxesAndFeesRemoteSource {
    override suspend fun getTaxesAndFees(): RatesResponse {
        return api.getBankSlipCharges()
    }
}

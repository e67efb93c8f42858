/*
 * Declares the bank slip payment call as a POST identified by its operation key, sending the
 * request object as body and returning the response.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipRequest
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface PaymentApi {
    /**
     * Unlike the other payment APIs here, this is not a suspend function, so it returns its result
     * directly on the caller's thread.
     */
    @Mock
    @POST(opKey = "pagarFaturaCartaoCredito")
    fun payInvoice(
        @Body request: PaymentBankSlipRequest
    ): PaymentBankSlipResponse
}

/*
 * Creates a Pix code for a payment amount by wrapping it in a PaymentPixCodeRequest and calling
 * the suspend API, returning the response as is.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.data.PixCodeRemoteSource
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeRequest
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse

class PixCodeRemoteSourceImpl(private val api: PaymentPixCodeApi) : PixCodeRemoteSource {
    /**
     * Suspends until the POST completes; any exception from the call reaches the caller untouched.
     */
    override suspend fun createPixCode(amount: Double): PaymentPixCodeResponse {
        return api.createPixCode(PaymentPixCodeRequest(amount))
    }
}

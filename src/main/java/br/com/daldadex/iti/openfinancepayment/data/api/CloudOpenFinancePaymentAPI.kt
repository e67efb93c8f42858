/*
 * Declares Retrofit suspend calls for simulating and rejecting a payment consent. Each call takes
 * caller-built headers through @HeaderMap and a request body, uses an empty path with an
 * @Operation name, and returns a Response wrapper that callers must check.
 */
package br.com.daldadex.iti.openfinancepayment.data.api

import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.PaymentConsentDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.CancelConsentPayment
import br.com.daldadex.iti.openfinancepayment.data.dto.request.PaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.response.CancelConsentPaymentResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

@CloudApi
interface CloudOpenFinancePaymentAPI {

    @Operation(name = "consent_simulate")
    @POST("")
    suspend fun simulateConsent(
        @HeaderMap headers: Map<String, String>,
        @Body request: PaymentConsentRequest
    ): Response<PaymentConsentDTO>

    @Operation(name = "consent_reject")
    @POST("")
    suspend fun rejectConsent(
        @HeaderMap headers: Map<String, String>,
        @Body request: CancelConsentPayment
    ): Response<CancelConsentPaymentResponse>

    /**
     * The empty companion gives extension functions a receiver on the interface type.
     */
    companion object {}
}

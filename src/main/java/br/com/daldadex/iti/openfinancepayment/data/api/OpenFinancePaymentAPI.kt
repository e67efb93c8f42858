/*
 * Declares endpoints for fetching limits, simulating and executing a payment consent, and checking
 * the Pix flow toggle. They use the SDK's own http annotations keyed by opKey instead of Retrofit
 * paths. Unlike the Retrofit interfaces, these methods are not suspend functions, and they return
 * the body type directly rather than a Response wrapper.
 */
package br.com.daldadex.iti.openfinancepayment.data.api

import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.LimitsResponseDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.pixtoggle.PixToggleDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.request.SimulatePaymentConsentRequest
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface OpenFinancePaymentAPI {
    @GET(opKey = "limitesInfo")
    @Mock
    fun fetchLimits(): LimitsResponseDTO

    /**
     * simulatePaymentConsent returns Any, so callers must cast or inspect the result themselves,
     * since no shape is fixed here.
     */
    @POST(opKey = "simularConsentPagtoOpb")
    @Mock
    fun simulatePaymentConsent(
        @Body request: SimulatePaymentConsentRequest
    ): Any

    /**
     * makePaymentConsent takes MakePaymentConsentRequest and returns MakePaymentConsentDTO, so the
     * request and result types differ.
     */
    @POST(opKey = "efetivarConsentPagtoOpb")
    @Mock
    fun makePaymentConsent(@Body request: MakePaymentConsentRequest): MakePaymentConsentDTO

    @GET(opKey = "checkPixFlow")
    @Mock
    fun fetchPixToggle(): PixToggleDTO

    /**
     * The empty companion gives extension functions a receiver on the interface type.
     */
    companion object {}
}

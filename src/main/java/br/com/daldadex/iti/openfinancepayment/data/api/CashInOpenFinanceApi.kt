/*
 * Declares the Retrofit suspend endpoints for Open Finance cash-in: fetching the brand list, and
 * starting, confirming and cancelling a payment. Each HTTP annotation leaves the path empty, and
 * each method is tagged with an @Operation name instead. Every call returns a Retrofit Response
 * wrapper, so HTTP error statuses arrive as values rather than exceptions, and callers must check
 * the status and body themselves.
 */
package br.com.daldadex.iti.openfinancepayment.data.api

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CancelTimedCashInRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInInitPaymentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request.CashInConfirmPaymentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInInitPaymentResponse
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInPaymentConfirmResponse
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response.CashInSimplifiedListResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

@CloudApi
interface CashInOpenFinanceApi {

    /**
     * The context header is sent as CASH_IN unless the caller passes another value.
     */
    @Operation(name = "v1_brands")
    @GET("")
    suspend fun fetchSimplifiedList(
        @Header("context") context: String = "CASH_IN"
    ): Response<CashInSimplifiedListResponse>

    @Operation(name = "init_payment")
    @POST("")
    suspend fun initPayment(
        @Body request: CashInInitPaymentRequest
    ): Response<CashInInitPaymentResponse>

    /**
     * Confirmation uses PATCH, unlike the other writes in this interface, which use POST.
     */
    @Operation(name = "confirm_payment")
    @PATCH("")
    suspend fun confirmPayment(
        @Body request: CashInConfirmPaymentRequest
    ): Response<CashInPaymentConfirmResponse>

    /**
     * The result is typed as Response<Any>, so no body shape is fixed for cancellation, and
     * callers can rely only on the status.
     */
    @Operation(name = "cancel_payment_initiation")
    @POST("")
    suspend fun cancelTimedCashIn(
        @Body request: CancelTimedCashInRequest
    ): Response<Any>

    /**
     * The empty companion lets code elsewhere attach extension functions to CashInOpenFinanceApi
     * itself.
     */
    companion object {}
}

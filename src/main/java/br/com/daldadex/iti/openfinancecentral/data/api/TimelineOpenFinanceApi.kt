/*
 * Declares suspend Retrofit calls for the payment timeline: listing payments from a request body,
 * reading one payment's details by id, and cancelling a scheduled payment from a request body.
 * Each call returns Retrofit's Response wrapper. Callers must therefore check the status code and
 * a possibly null body themselves, since an HTTP error status does not throw here.
 */
package br.com.daldadex.iti.openfinancecentral.data.api

import br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment.CancelScheduledPaymentDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense.TimelineDefenseDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails.TimelineDetailsDTO
import br.com.daldadex.iti.openfinancecentral.data.repository.request.CancelScheduledPaymentRequest
import br.com.daldadex.iti.openfinancecentral.data.request.TimelineOpenFinanceRequest
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@CloudApi
interface TimelineOpenFinanceApi {

    @POST(value = "opbpcbff")
    @Operation(name = "payment_list")
    suspend fun listPayments(
        @Body timelineRequest: TimelineOpenFinanceRequest,
        @Header("payment_list_filter") filterType: String,
    ): Response<TimelineDefenseDTO>

    @GET(value = "opbpcbff")
    @Operation(name = "payment_details")
    suspend fun getPaymentDetails(
        @Query("paymentId") scheduledPaymentIdRequest: String,
    ): Response<TimelineDetailsDTO>

    @POST(value = "opbpcbff")
    @Operation(name = "cancel_payment")
    suspend fun cancelPayment(
        @Body cancelScheduledPaymentRequest: CancelScheduledPaymentRequest,
    ): Response<CancelScheduledPaymentDTO>

    companion object
}

/*
 * Declares the Retrofit suspend endpoints for the business area: selling and charge details,
 * statement timelines, cancellation links, settings, store, deep links and home data. Every method
 * uses the same relative path mybuslnk, so requests differ only by HTTP verb, arguments and the
 * @Operation name. Each method returns a Retrofit Response, so an HTTP error status does not
 * throw. Callers must check isSuccessful and body themselves, while network failures still surface
 * as exceptions from the suspend call.
 */
package br.com.daldadex.iti.mybusiness.data.remote

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineErrorScreenResponse
import br.com.daldadex.iti.mybusiness.data.chargedelete.remote.request.ChargeDeleteRequest
import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusiness.data.home.remote.response.HomeResponse
import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.mybusiness.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusiness.data.settings.remote.response.SettingsDataResponse
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses.ConsolidatedResponse
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.ChargesTimelineResponse
import br.com.daldadex.iti.mybusiness.data.statement.timeline.responses.StatementTimelineResponse
import br.com.daldadex.iti.mybusiness.data.store.remote.request.StoreRequest
import br.com.daldadex.iti.mybusiness.data.store.remote.response.ExistsStoreResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface MyBusinessApi {

    @Operation(name = "bffstadetapayer")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchSellingDetailPayer(
        @QueryMap params: Map<String, String?>
    ): Response<SellingDetailPayerInformationResponse>

    @Operation(name = "bffstadetarece")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchSellingDetailReceivement(
        @QueryMap params: Map<String, String?>
    ): Response<SellingDetailReceivementResponse>

    @Operation(name = "bffstadetastat")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchSellingDetailStatus(
        @QueryMap params: Map<String, String?>
    ): Response<SellingDetailStatusResponse>

    @Operation(name = "bffstadetacard")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchSellingDetailPayment(
        @QueryMap params: Map<String, String?>
    ): Response<SellingDetailPaymentResponse>

    /**
     * The paging and filter keys for the new-sales timeline come entirely from the caller's map;
     * this interface enforces none of them.
     */
    @Operation(name = "bffstanewsales")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchStatementTimeline(
        @QueryMap params: Map<String, String?>
    ): Response<StatementTimelineResponse>

    /**
     * The delete request goes out as the JSON body. Response<Any> leaves any reply body untyped,
     * so the outcome is read from the status code or by inspecting the body dynamically.
     */
    @Operation(name = "bffdeletecharge")
    @POST("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun deleteCharge(
        @Body request: ChargeDeleteRequest
    ): Response<Any>

    /**
     * This POST has no body: both values go in the query string. A null statementId drops that
     * parameter entirely, and status is sent as true or false. With Response<Void>, any reply body
     * is ignored.
     */
    @Operation(name = "bffstapix")
    @POST("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun updateStatementPix(
        @Query("statement_id") statementId: String?,
        @Query("status") status: Boolean
    ): Response<Void>

    @Operation(name = "bffchargedetaillink")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchChargeDetailLink(
        @QueryMap params: Map<String, String?>
    ): Response<ChargeDetailsLinkResponse>

    /**
     * This call takes no arguments, like fetchBusinessData, fetchStoreExists and fetchHome, so the
     * request carries only the path, operation name and tracking header.
     */
    @Operation(name = "bffstacons")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchConsolidated(): Response<ConsolidatedResponse>

    @Operation(name = "bffsalecancellink")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchSaleCancellationLink(
        @QueryMap params: Map<String, String?>
    ): Response<CancellationConfirmResponse>

    @Operation(name = "bffchargedetailpix")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchChargeDetailPix(
        @QueryMap params: Map<String, String?>
    ): Response<ChargeDetailsPixResponse>

    @Operation(name = "bffbusinessdata")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchBusinessData(): Response<SettingsDataResponse>

    /**
     * This is the only endpoint here without the x-iti-module-tracking header. The error code is a
     * required, non-null query parameter.
     */
    @Operation(name = "bffdynamicerrorscreen")
    @GET("mybuslnk")
    suspend fun fetchDynamicErrorScreen(
        @Query("code") code: String
    ): Response<CardMachineErrorScreenResponse>

    @Operation(name = "bffdeeplinks")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchDeepLinks(@QueryMap params: Map<String, String?>): Response<CallToActionResponse>

    @Operation(name = "bffexiststore")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchStoreExists(): Response<ExistsStoreResponse>

    @Operation(name = "bffstadetapix")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchCardDetailPix(@QueryMap params: Map<String, String?>): Response<CardDetailPixResponse>

    /**
     * Sends the new trade name inside StoreRequest as the body. Response<Void> discards any reply
     * body, so success is judged by the status code alone.
     */
    @Operation(name = "bfftradenameupdate")
    @POST("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun updateTradeName(@Body request: StoreRequest): Response<Void>

    @Operation(name = "bffstacharge")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchChargesTimeline(
        @QueryMap params: Map<String, String?>
    ): Response<ChargesTimelineResponse>

    @Operation(name = "bffhome")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchHome(): Response<HomeResponse>

    /**
     * Fetches the full selling detail in one call with the same kind of query map that the
     * per-section calls above take.
     */
    @Operation(name = "bffstadetail")
    @GET("mybuslnk")
    @Headers("x-iti-module-tracking: ItiMyBusiness")
    suspend fun fetchSellingDetail(@QueryMap params: Map<String, String?>): Response<SellingDetailResponse>

    /**
     * An empty companion lets other code declare extension members on MyBusinessApi.Companion.
     */
    companion object
}

/*
 * Declares the Retrofit endpoints for the business-management data: selling details, charges,
 * statement timelines, consolidated totals, store setup, cancellation and charge links, and charge
 * deletion. Every method calls the same path, mybuslnk, and only the @Operation name tells the
 * calls apart, so a new endpoint needs its own operation name rather than a new path. All methods
 * are suspend functions that return a Response, so HTTP error codes come back as values the caller
 * must check instead of as exceptions. Most read calls take a query map the caller builds, so the
 * parameter names are not fixed here.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.remote.request.ChargeDeleteRequest
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CardDetailPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPayerInformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailPaymentResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailReceivementResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusResponse
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses.ConsolidatedResponse
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.ChargesTimelineResponse
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.responses.StatementTimelineResponse
import br.com.daldadex.iti.mybusinessmanage.data.store.remote.request.StoreRequest
import br.com.daldadex.iti.mybusinessmanage.data.store.remote.response.ExistsStoreResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@CloudApi(AwsType.CHARON)
interface MyBusinessApi {

    /**
     * Retrofit sends each map entry as a query parameter. The non-null String types keep null keys
     * and values out of Kotlin callers, and Retrofit would reject them.
     */
    @GET("mybuslnk")
    @Operation(name = "bffstadetapayer")
    suspend fun fetchSellingDetailPayer(
        @QueryMap queryMap: Map<String,String>
    ): Response<SellingDetailPayerInformationResponse>

    @GET("mybuslnk")
    @Operation(name = "bffstadetapix")
    suspend fun fetchSellingDetailPix(
        @QueryMap queryMap: Map<String,String>
    ): Response<CardDetailPixResponse>

    /**
     * This POST has no body. Both values go in the query string, with the Boolean written as true
     * or false. Response<Void> means no body is read on success.
     */
    @POST("mybuslnk")
    @Operation(name = "bffstapix")
    suspend fun updateStatementPix(
        @Query("statement_id") statementId: String,
        @Query("status") status: Boolean
    ): Response<Void>

    /**
     * The charges call returns a ChargesTimelineResponse, while fetchNewSales further down returns
     * a StatementTimelineResponse. The two timelines are separate types.
     */
    @GET("mybuslnk")
    @Operation(name = "bffstacharge")
    suspend fun fetchCharges(
        @QueryMap queryMap: Map<String,String>
    ): Response<ChargesTimelineResponse>

    @GET("mybuslnk")
    @Operation(name = "bffstadetarece")
    suspend fun fetchSellingDetailReceivement(
        @QueryMap queryMap: Map<String, String>
    ): Response<SellingDetailReceivementResponse>

    @GET("mybuslnk")
    @Operation(name = "bffstadetacard")
    suspend fun fetchSellingDetailCard(
        @QueryMap queryMap: Map<String, String>
    ): Response<SellingDetailPaymentResponse>

    @GET("mybuslnk")
    @Operation(name = "bffstadetastat")
    suspend fun fetchSellingDetailStatus(
        @QueryMap queryMap: Map<String, String>
    ): Response<SellingDetailStatusResponse>

    @GET("mybuslnk")
    @Operation(name = "bffstadetail")
    suspend fun fetchSellingDetail(
        @QueryMap queryMap: Map<String, String>
    ): Response<SellingDetailResponse>

    @GET("mybuslnk")
    @Operation(name = "bffsalecancellink")
    suspend fun fetchSaleCancellationLink(@QueryMap queryMap: Map<String,String>): Response<CancellationConfirmResponse>

    @GET("mybuslnk")
    @Operation(name = "bffchargedetaillink")
    suspend fun fetchChargeDetailLink(@QueryMap queryMap: Map<String,String>): Response<ChargeDetailsLinkResponse>

    @GET("mybuslnk")
    @Operation(name = "bffchargedetailpix")
    suspend fun fetchChargeDetailPix(@QueryMap queryMap: Map<String,String>): Response<ChargeDetailsPixResponse>

    /**
     * This call takes no parameters, so only its operation name identifies the request. The same
     * holds for fetchStoreExists.
     */
    @GET("mybuslnk")
    @Operation(name = "bffstacons")
    suspend fun fetchConsolidated(): Response<ConsolidatedResponse>

    @GET("mybuslnk")
    @Operation(name = "bffstanewsales")
    suspend fun fetchNewSales(@QueryMap queryMap: Map<String,String>): Response<StatementTimelineResponse>

    @GET("mybuslnk")
    @Operation(name = "bffexiststore")
    suspend fun fetchStoreExists(): Response<ExistsStoreResponse>

    /**
     * createStore and updateStore send the same StoreRequest body. Only the operation name decides
     * whether a store is created or changed.
     */
    @POST("mybuslnk")
    @Operation(name = "bffstore")
    suspend fun createStore(@Body storeRequest: StoreRequest): Response<Void>

    @POST("mybuslnk")
    @Operation(name = "bffstoreupdate")
    suspend fun updateStore(@Body storeRequest: StoreRequest): Response<Void>

    /**
     * Response<Any> lets whatever body comes back be parsed without a fixed type. Callers that
     * only need success can check the status alone.
     */
    @POST("mybuslnk")
    @Operation(name = "bffdeletecharge")
    suspend fun deleteCharge(
        @Body chargeDeleteRequest: ChargeDeleteRequest
    ): Response<Any>

    /**
     * This companion object is empty, but it can still serve as a receiver for extension functions
     * on MyBusinessApi.
     */
    companion object
}

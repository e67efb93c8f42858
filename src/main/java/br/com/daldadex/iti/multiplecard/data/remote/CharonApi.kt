/*
 * Declares card calls whose answers keep their HTTP status: each suspend function returns a
 * Retrofit Response, so a non-2xx reply comes back with a null body and an errorBody instead of
 * being thrown, while a network failure still throws. Most calls come in pairs, a cards/ path and
 * an accounts/ path with an itau-prefixed name, sharing one response type; cardSuccess,
 * minimumBalance and trackingCheckout have no pair. Each @Operation name is its method name in
 * lower case.
 */
package br.com.daldadex.iti.multiplecard.data.remote

import br.com.daldadex.iti.multiplecard.data.dto.TrackingCheckoutItemDTO
import br.com.daldadex.iti.multiplecard.data.dto.request.cardsuccess.CardSuccessRequest
import br.com.daldadex.iti.multiplecard.data.dto.response.cardsuccess.CardSuccessResponse
import br.com.daldadex.iti.multiplecard.data.dto.response.minimumbalance.MinimumBalanceResponse
import br.com.daldadex.iti.multiplecardtracking.data.request.CheckAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauCheckAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauRequestInProgressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauTrackingAddressByCepRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauTrackingStatusRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.NewDeliveryAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.RequestInProgressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.TrackingAddressByCepRequest
import br.com.daldadex.iti.multiplecardtracking.data.response.CheckAddressResponse
import br.com.daldadex.iti.multiplecardtracking.data.response.RequestInProgressResponse
import br.com.daldadex.iti.multiplecardtracking.data.response.TrackingStatusResponse
import br.com.daldadex.iti.multiplecardtracking.data.response.cep.CepValidationResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The card calls on the Charon service Tetris builds. The answers come wrapped in Response, read
 * with bodyOrThrow. The operation names and paths are not in the tree: plain ones are written.
 */
@CloudApi
interface CharonApi {

    /**
     * POSTs the card id and success type and answers with a title, subtitle, image id and buttons.
     */
    @Operation(name = "cardsuccess")
    @POST("cards/success")
    suspend fun cardSuccess(@Body request: CardSuccessRequest): Response<CardSuccessResponse>

    @Operation(name = "minimumbalance")
    @GET("cards/minimum-balance")
    suspend fun minimumBalance(): Response<MinimumBalanceResponse>

    /**
     * The card id goes into the URL as a path segment, which Retrofit URL-encodes.
     */
    @Operation(name = "trackingstatus")
    @GET("cards/{card_id}/tracking/status")
    suspend fun trackingStatus(@Path("card_id") cardId: String): Response<TrackingStatusResponse>

    /**
     * The account counterpart of trackingStatus takes its input as a POST body instead of a path
     * segment, yet answers with the same TrackingStatusResponse.
     */
    @Operation(name = "itautrackingstatus")
    @POST("accounts/tracking/status")
    suspend fun itauTrackingStatus(@Body request: ItauTrackingStatusRequest): Response<TrackingStatusResponse>

    /**
     * Typed as a plain list of TrackingCheckoutItemDTO, with no DataResponse wrapper.
     */
    @Operation(name = "trackingcheckout")
    @GET("cards/tracking/checkout")
    suspend fun trackingCheckout(): Response<List<TrackingCheckoutItemDTO>>

    /**
     * POSTs a TrackingAddressByCepRequest and reads a CepValidationResponse; itauAddressByCep
     * below does the same under accounts/ with ItauTrackingAddressByCepRequest.
     */
    @Operation(name = "addressbycep")
    @POST("cards/tracking/address/cep")
    suspend fun addressByCep(@Body request: TrackingAddressByCepRequest): Response<CepValidationResponse>

    @Operation(name = "itauaddressbycep")
    @POST("accounts/tracking/address/cep")
    suspend fun itauAddressByCep(@Body request: ItauTrackingAddressByCepRequest): Response<CepValidationResponse>

    /**
     * Both request-in-progress calls read RequestInProgressResponse, the same type that the
     * confirm calls of MultipleApi return inside the data envelope.
     */
    @Operation(name = "requestinprogress")
    @POST("cards/tracking/request-in-progress")
    suspend fun requestInProgress(@Body request: RequestInProgressRequest): Response<RequestInProgressResponse>

    @Operation(name = "itaurequestinprogress")
    @POST("accounts/tracking/request-in-progress")
    suspend fun itauRequestInProgress(@Body request: ItauRequestInProgressRequest): Response<RequestInProgressResponse>

    /**
     * checkAddress, itauCheckAddress and both new delivery address calls all answer with
     * CheckAddressResponse.
     */
    @Operation(name = "checkaddress")
    @POST("cards/tracking/address")
    suspend fun checkAddress(@Body request: CheckAddressRequest): Response<CheckAddressResponse>

    @Operation(name = "itaucheckaddress")
    @POST("accounts/tracking/address")
    suspend fun itauCheckAddress(@Body request: ItauCheckAddressRequest): Response<CheckAddressResponse>

    @Operation(name = "newdeliveryaddress")
    @POST("cards/tracking/address/new")
    suspend fun newDeliveryAddress(@Body request: NewDeliveryAddressRequest): Response<CheckAddressResponse>

    /**
     * Unlike the other account calls, this one reuses the card-side NewDeliveryAddressRequest
     * rather than an itau-prefixed request type.
     */
    @Operation(name = "itaunewdeliveryaddress")
    @POST("accounts/tracking/address/new")
    suspend fun itauNewDeliveryAddress(@Body request: NewDeliveryAddressRequest): Response<CheckAddressResponse>
}

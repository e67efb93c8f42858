/*
 * Every call suspends and returns the decoded envelope itself, so a caller reads the payload
 * through data. Calls typed DataResponse<Any> leave the payload untyped, so nothing typed can be
 * read from it; createCard, getReissueReasons, getCards and the two address confirmations name a
 * real payload type. The tracking simulations come in card and account pairs that differ only in
 * the path prefix and the id segment they take.
 */
package br.com.daldadex.iti.multiplecard.data.remote

import br.com.daldadex.iti.multiplecard.data.dto.request.AddressRequest
import br.com.daldadex.iti.multiplecard.data.dto.request.SimulateTrackingCustodyRequest
import br.com.daldadex.iti.multiplecard.data.dto.request.ValidatePasswordRequest
import br.com.daldadex.iti.multiplecard.data.dto.request.createcard.SimulateCreateCardRequest
import br.com.daldadex.iti.multiplecard.data.dto.response.DataResponse
import br.com.daldadex.iti.multiplecard.data.dto.response.ReissueReasonResponse
import br.com.daldadex.iti.multiplecard.data.dto.response.card.CardResponse
import br.com.daldadex.iti.multiplecard.data.dto.response.createcard.CreateCardResponse
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import br.com.daldadex.iti.multiplecardtracking.data.request.ConfirmAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ConfirmItauAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.response.RequestInProgressResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The multiple card service on Tetris' plain Retrofit; every answer is the "data" envelope, and a
 * refused call arrives as retrofit2.HttpException. The paths are not in the tree: plain ones are
 * written.
 */
@CloudApi(awsType = AwsType.UNPROTECTED)
interface MultipleApi {

    /**
     * Sends the package-level AddressRequest, whose postal code key is zip_code.
     */
    @POST("cards/delivery-address")
    suspend fun createCardDeliveryAddress(@Body request: AddressRequest): DataResponse<Any>

    @POST("cards/password/validate")
    suspend fun validatePassword(@Body request: ValidatePasswordRequest): DataResponse<Any>

    @POST("cards/simulate")
    suspend fun simulateCreateCard(@Body request: SimulateCreateCardRequest): DataResponse<Any>

    /**
     * Takes no arguments: Retrofit sends the POST with an empty body, and the card's id, status
     * and type come back in data.
     */
    @POST("cards")
    suspend fun createCard(): DataResponse<CreateCardResponse>

    /**
     * The Long card id becomes a path segment through its string form; for example, 42 gives
     * cards/42/activation/simulate.
     */
    @POST("cards/{card_id}/activation/simulate")
    suspend fun simulateActivateCard(@Path("card_id") cardId: Long): DataResponse<Any>

    /**
     * Like createCard, this is an empty-body POST carrying no card id.
     */
    @POST("cards/activation")
    suspend fun activateCard(): DataResponse<Any>

    @GET("cards/reissue-reasons")
    suspend fun getReissueReasons(): DataResponse<List<ReissueReasonResponse>>

    /**
     * Retrofit repeats a query key once per array element, so two types and one status give
     * types=A&types=B&status=C; an empty array adds no such key.
     */
    @GET("cards")
    suspend fun getCards(
        @Query("types") types: Array<CardType>,
        @Query("status") status: Array<CardStatus>
    ): DataResponse<List<CardResponse>>

    @POST("cards/tracking/address/confirm")
    suspend fun confirmAddress(@Body request: ConfirmAddressRequest): DataResponse<RequestInProgressResponse>

    @POST("accounts/tracking/address/confirm")
    suspend fun confirmItauAddress(@Body request: ConfirmItauAddressRequest): DataResponse<RequestInProgressResponse>

    /**
     * cardId is a String here, unlike the Long of simulateActivateCard; the body is
     * SimulateTrackingCustodyRequest with its own nested address type.
     */
    @POST("cards/{card_id}/tracking/custody/simulate")
    suspend fun simulateTrackingCustody(
        @Path("card_id") cardId: String,
        @Body request: SimulateTrackingCustodyRequest
    ): DataResponse<Any>

    @POST("accounts/{account_id}/tracking/custody/simulate")
    suspend fun simulateItauTrackingCustody(
        @Path("account_id") accountId: String,
        @Body request: SimulateTrackingCustodyRequest
    ): DataResponse<Any>

    /**
     * The courier name travels as a query parameter, not a body, so this POST goes out with an
     * empty body.
     */
    @POST("cards/{card_id}/tracking/courier/simulate")
    suspend fun simulateTrackingCourier(
        @Path("card_id") cardId: String,
        @Query("courier") courier: String
    ): DataResponse<Any>

    @POST("accounts/{account_id}/tracking/courier/simulate")
    suspend fun simulateItauTrackingCourier(
        @Path("account_id") accountId: String,
        @Query("courier") courier: String
    ): DataResponse<Any>
}

/*
 * Declares the card-on-file endpoints as Retrofit suspend functions. Each returns the decoded
 * body, or throws on a network failure or a non-2xx response. Listing, exclusion reasons, proposal
 * status and FAQ are plain GETs, and deletion sends its request as a DELETE body. A validation is
 * fetched, created or tried under the card's id.
 */
package br.com.daldadex.iti.managecards.data.api

import br.com.daldadex.iti.managecards.data.model.request.CreditCardDeleteRequest
import br.com.daldadex.iti.managecards.data.model.request.TryValidationRequest
import br.com.daldadex.iti.managecards.data.model.response.CardExclusionReasonsResponse
import br.com.daldadex.iti.managecards.data.model.response.CardValidationResponse
import br.com.daldadex.iti.managecards.data.model.response.CardsListResponse
import br.com.daldadex.iti.managecards.data.model.response.CreditCardProposalStatusResponse
import br.com.daldadex.iti.managecards.data.model.response.FaqListResponse
import br.com.daldadex.iti.managecards.data.model.response.ItauCardsListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

/** The card-on-file service. The paths are not in the first commit; these are plain ones. */
interface ManageCardsApi {

    @GET("cardonfile/cards")
    suspend fun getCards(): CardsListResponse

    @GET("cardonfile/itau-cards")
    suspend fun getItauCards(): ItauCardsListResponse

    @HTTP(method = "DELETE", path = "cardonfile/cards", hasBody = true)
    suspend fun deleteCard(@Body request: CreditCardDeleteRequest)

    @GET("cardonfile/cards/exclusion-reasons")
    suspend fun getExclusionReasons(): CardExclusionReasonsResponse

    @GET("cardonfile/credit-card/proposal-status")
    suspend fun getCreditCardProposalStatus(): CreditCardProposalStatusResponse

    @GET("cardonfile/faq")
    suspend fun getFaqList(): FaqListResponse

    @GET("cardonfile/cards/{cardId}/validation")
    suspend fun getCardValidation(@Path("cardId") cardId: String): CardValidationResponse

    /**
     * Same path as the GET above. POST starts a new validation and answers with its state,
     * including the validation id that tryValidation needs.
     */
    @POST("cardonfile/cards/{cardId}/validation")
    suspend fun newValidation(@Path("cardId") cardId: String): CardValidationResponse

    /**
     * Both ids go into the path, and the body carries the attempt.
     */
    @POST("cardonfile/cards/{cardId}/validation/{validationId}/try")
    suspend fun tryValidation(
        @Path("cardId") cardId: String,
        @Path("validationId") validationId: String,
        @Body request: TryValidationRequest
    ): CardValidationResponse
}

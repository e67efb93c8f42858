/*
 * Declares the prepaid card operations as plain synchronous calls, each named by an opKey instead
 * of a URL path. Many card actions come as a pair: a simulate call that names the card by id, then
 * an effect call with no arguments. The use cases chain the effect after the simulate result
 * succeeds. Calls typed Any leave the reply unmapped.
 */
package br.com.daldadex.iti.prepaid.data.source.api

import br.com.daldadex.iti.prepaid.data.dto.request.PrepaidAddressRequest
import br.com.daldadex.iti.prepaid.data.dto.request.PrepaidCardReissueRequest
import br.com.daldadex.iti.prepaid.data.dto.response.GetPrepaidCardDeliveryAddressResponse
import br.com.daldadex.iti.prepaid.data.dto.response.GetPrepaidCardPasswordResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardDetailResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCreateCardResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidGetReissueResponse
import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidHubResponse
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import br.com.daldadex.sdk.android.core.endpoint.http.Query
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCreateCardRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidPasswordValidationRequest

/**
 * The prepaid card operations on the bank middleware (no @CloudApi: Tetris builds it on the
 * BackendClient). Each is a blocking POST named by its opKey; the repository runs them in Rx
 * Singles or flows. Only the hub's, detail's and card operations' keys are not in the tree: plain
 * ones are written.
 */
interface PrepaidApi {

    /**
     * Both arrays are sent as query filters. The reply carries the cards together with the
     * migration state and account fields of PrepaidHubResponse.
     */
    @POST(opKey = "iti-prepaid-find-cards")
    fun getPrepaidCards(
        @Query("types") types: Array<PrepaidCardType>,
        @Query("status") status: Array<PrepaidCardStatus>
    ): PrepaidHubResponse

    /**
     * Simulate step for reading one card; findPrepaidCard is the matching effect and takes no id.
     */
    @POST(opKey = "iti-prepaid-simulate-get-card")
    fun findCardById(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-get-card")
    fun findPrepaidCard(): PrepaidCardDetailResponse

    /**
     * Simulate step for card creation, carrying the card data; PrepaidCreateCardUseCase runs the
     * effect step only after this succeeds.
     */
    @POST(opKey = "iti-prepaid-simulate-create-card")
    fun createCard(@Body prepaidCardRequest: PrepaidCreateCardRequest): Any

    @POST(opKey = "iti-prepaid-create-card")
    fun createCardResponse(): PrepaidCreateCardResponse

    @POST(opKey = "iti-prepaid-card-detail")
    fun fetchDetail(): PrepaidCardDetailResponse

    /**
     * Simulate step for cancelling by id; PrepaidDeleteCardUseCase calls the repository's
     * deleteCard after it succeeds, and deleteCard itself names no card.
     */
    @POST(opKey = "iti-prepaid-cancel-card-simulate")
    fun deleteCardById(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-cancel-card")
    fun deleteCard(): Any

    @POST(opKey = "iti-prepaid-card-lock-ws")
    fun lockCard(@Path(value = "id") id: Long): Any

    /**
     * Simulate step for a temporary unlock; PrepaidTemporaryUnlockCardUseCase completes it before
     * repository.temporaryUnlockCard runs.
     */
    @POST(opKey = "iti-prepaid-simulate-card-unlock")
    fun unlockCardById(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-card-unlock")
    fun unlockCardTemporary(): Any

    @POST(opKey = "iti-prepaid-card-contactless")
    fun getNfcState(): Any

    /**
     * The NFC lock takes no id, while the unlock below takes the card id.
     */
    @POST(opKey = "iti-prepaid-card-contactless-lock")
    fun lockNfc(): Any

    @POST(opKey = "iti-prepaid-card-contactless-unlock")
    fun unlockNfc(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-create-delivery-address")
    fun createAddress(@Body request: PrepaidAddressRequest): Any

    @POST(opKey = "iti-prepaid-get-delivery-address")
    fun getDeliveryAddress(): GetPrepaidCardDeliveryAddressResponse

    /**
     * Effect call that returns the PIN; getPasswordById is its simulate step with the card id.
     */
    @POST(opKey = "iti-prepaid-get-card-pin")
    fun getPassword(): GetPrepaidCardPasswordResponse

    @POST(opKey = "iti-prepaid-simulate-get-card-pin")
    fun getPasswordById(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-card-reissue-reasons")
    fun getReissueList(): List<PrepaidGetReissueResponse>

    @POST(opKey = "iti-prepaid-card-reissue")
    fun issueCard(): PrepaidCardResponse

    /**
     * Sends the card id together with a reason id in PrepaidCardReissueRequest; issueCard takes no
     * arguments and returns the reissued card as PrepaidCardResponse.
     */
    @POST(opKey = "iti-prepaid-card-reissue-simulate")
    fun requestReissue(
        @Path(value = "id") id: Long,
        @Body request: PrepaidCardReissueRequest
    ): Any

    /**
     * Simulate step for activation with the card id; unlockCard is the matching effect, with no
     * arguments.
     */
    @POST(opKey = "iti-prepaid-simulate-activate-card")
    fun restoreCard(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-activate-card")
    fun unlockCard(): Any

    @POST(opKey = "iti-prepaid-validate-card-pin")
    fun validatePassword(@Body request: PrepaidPasswordValidationRequest): Any
}

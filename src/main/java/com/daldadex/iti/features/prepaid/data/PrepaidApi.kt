/*
 * Declares the prepaid-card backend operations as an interface, where each method is tied to a
 * backend operation by the opKey of its @POST annotation rather than by a URL, and every method
 * also carries @Mock. Most operations come in pairs: a plain call, and a variant whose op key
 * contains "simulate" and which returns Any. All simulate variants except simulateCreateCard take
 * the card id as a path parameter. Calls that need the customer pass the document string in the
 * X-Customer-ID header.
 */
package com.daldadex.iti.features.prepaid.data

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.Header
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import br.com.daldadex.sdk.android.core.endpoint.http.Query

import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCardReissueRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCreateCardRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidPasswordValidationRequest
import com.daldadex.iti.features.prepaid.data.models.response.GetPrepaidCardDeliveryAddressResponse
import com.daldadex.iti.features.prepaid.data.models.response.GetPrepaidCardPasswordResponse
import com.daldadex.iti.features.prepaid.data.models.response.GetReissueResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardDetailResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse

interface PrepaidApi {

    @POST(opKey = "iti-prepaid-card-detail")
    @Mock
    fun getCardDetail(): PrepaidCardDetailResponse

    @POST(opKey = "iti-prepaid-card-unlock")
    @Mock
    fun unlockCard(): Any

    /**
     * The unlockCard call above takes no id, so the card id appears only in this simulate variant.
     */
    @POST(opKey = "iti-prepaid-simulate-card-unlock")
    @Mock
    fun simulateUnlockCard(@Path(value = "id") id: Long): Any

    /**
     * Unlike unlockCard, locking takes the card id directly as a path parameter and has no
     * separate simulate operation.
     */
    @POST(opKey = "iti-prepaid-card-lock-ws")
    @Mock
    fun lockCard(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-card-reissue")
    @Mock
    fun reissueCard(): PrepaidCardResponse

    /**
     * This is the only method that sends both a path id and a request body, so the reissue reason
     * data travels in the body.
     */
    @POST(opKey = "iti-prepaid-card-reissue-simulate")
    @Mock
    fun simulateReissueCard(
        @Path(value = "id") id: Long,
        @Body prepaidCardReissueRequest: PrepaidCardReissueRequest
    ): Any

    @POST(opKey = "iti-prepaid-card-reissue-reasons-v2")
    @Mock
    fun getReissueReasons(): GetReissueResponse

    /**
     * Returns the same detail type as getCardDetail, but identifies the customer through the
     * X-Customer-ID header.
     */
    @POST(opKey = "iti-prepaid-get-card")
    @Mock
    fun getCard(@Header("X-Customer-ID") document: String): PrepaidCardDetailResponse

    @POST(opKey = "iti-prepaid-simulate-get-card")
    @Mock
    fun simulateGetCard(@Header("X-Customer-ID") document: String, @Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-get-delivery-address")
    @Mock
    fun getDeliveryAddress(): GetPrepaidCardDeliveryAddressResponse

    @POST(opKey = "iti-prepaid-create-delivery-address")
    @Mock
    fun createDeliveryAddress(@Body prepaidAddressDTO: PrepaidAddressDTO): Any

    @POST(opKey = "iti-prepaid-get-card-pin")
    @Mock
    fun getCardPin(): GetPrepaidCardPasswordResponse

    @POST(opKey = "iti-prepaid-simulate-get-card-pin")
    @Mock
    fun simulateGetCardPin(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-cancel-card")
    @Mock
    fun cancelCard(): Any

    @POST(opKey = "iti-prepaid-cancel-card-simulate")
    @Mock
    fun simulateCancelCard(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-activate-card")
    @Mock
    fun activateCard(): Any

    @POST(opKey = "iti-prepaid-simulate-activate-card")
    @Mock
    fun simulateActivateCard(@Path(value = "id") id: Long): Any

    @POST(opKey = "iti-prepaid-create-card")
    @Mock
    fun createCard(): PrepaidCreateCardResponse

    /**
     * This simulate variant has no id path parameter and sends its input as a request body
     * instead.
     */
    @POST(opKey = "iti-prepaid-simulate-create-card")
    @Mock
    fun simulateCreateCard(@Body prepaidCreateCardRequest: PrepaidCreateCardRequest): Any

    @POST(opKey = "iti-prepaid-validate-card-pin")
    @Mock
    fun validateCardPassword(@Body prepaidPasswordValidationRequest: PrepaidPasswordValidationRequest): Any

    /**
     * Filters the customer's cards by the given types and statuses, each sent as a query
     * parameter, and returns a list of cards rather than a single detail.
     */
    @POST(opKey = "iti-prepaid-find-cards")
    @Mock
    fun findCards(
        @Header("X-Customer-ID") document: String,
        @Query("types") types: Array<PrepaidCardType>,
        @Query("status") status: Array<PrepaidCardStatus>
    ): List<PrepaidCardResponse>
    /**
     * The empty companion object lets extension members be declared on PrepaidApi.Companion.
     */
    companion object
}

/*
 * Retrofit declarations of the multiple card endpoints. Each is a suspend POST whose answer
 * arrives wrapped in the data envelope. Only card creation answers with a typed payload; the
 * others leave data untyped.
 */
package br.com.daldadex.iti.setup.data.accountcard.multiplecard.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.AddressRequest
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.SimulateCreateCardRequest
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.request.ValidatePasswordRequest
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.dto.response.CreateCardResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/** The multiple card service: password rules, card simulation and creation, delivery address. */
@CloudApi
interface MultipleApi {
    @POST("cards/password/validate")
    suspend fun validatePassword(@Body request: ValidatePasswordRequest): MultipleResponse<Any?>

    @POST("cards/simulate")
    suspend fun simulateCreateCard(@Body request: SimulateCreateCardRequest): MultipleResponse<Any?>

    /**
     * Sends no body and answers with the created card inside the envelope.
     */
    @POST("cards")
    suspend fun createCard(): MultipleResponse<CreateCardResponse>

    /**
     * These relative paths resolve against the Retrofit instance's base URL.
     */
    @POST("cards/address")
    suspend fun createCardDeliveryAddress(@Body request: AddressRequest): MultipleResponse<Any?>
}

/** The service's envelope around each answer. */
data class MultipleResponse<T>(@SerializedName("data") val data: T)

package br.com.daldadex.iti.payment.checkIn.data.api

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET

/**
 * The names of the new payment journey's toggles that are on (see EnumTogglesNewJourney).
 */
@CloudApi
interface ToggleApi {

    @GET("payments/toggles")
    @Operation(name = "get_payment_toggles")
    suspend fun getToggles(): ToggleResponseDTO
}

data class ToggleResponseDTO(@SerializedName("toggles") val toggles: List<String>? = null)

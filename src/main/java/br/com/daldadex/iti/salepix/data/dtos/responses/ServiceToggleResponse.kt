/*
 * Gson model of the Pix service toggle state: whether Pix is enabled, the next step and the user's
 * keys.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import br.com.daldadex.iti.salepix.enums.NextStepEnum

import com.google.gson.annotations.SerializedName

data class ServiceToggleResponse(
    @SerializedName("pix_enabled")
    val pixEnabled: Boolean,
    @SerializedName("next_step")
    val nextStep: NextStepEnum,
    @SerializedName("keys")
    val userPixKeys: List<UserPixKeyResponse>?
)

/*
 * Server button for a screen; call_to_action defaults to a new CallToActionResponse, so
 * callToAction is non-null when the key is missing.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import com.google.gson.annotations.SerializedName

data class ButtonsResponse(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("call_to_action") val callToAction: CallToActionResponse = CallToActionResponse()
)

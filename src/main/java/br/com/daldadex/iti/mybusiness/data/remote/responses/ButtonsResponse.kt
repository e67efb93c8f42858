/*
 * Gson model of a button: its order, whether it is enabled, whether it has a background, and where
 * it leads. Missing fields keep the defaults.
 */
package br.com.daldadex.iti.mybusiness.data.remote.responses

import com.google.gson.annotations.SerializedName

data class ButtonsResponse(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("has_background") val hasBackground: Boolean = false,
    @SerializedName("call_to_action") val callToAction: CallToActionResponse? = null
)

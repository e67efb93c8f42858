/*
 * Gson model of one button in the selling detail answer, placed by position and tied to a call to
 * action. Every field has a default, so keys the JSON omits keep these values.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import com.google.gson.annotations.SerializedName

data class ButtonsDetailResponse(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("has_background") val hasBackground: Boolean = false,
    @SerializedName("call_to_action") val callToAction: CallToActionResponse = CallToActionResponse()
)

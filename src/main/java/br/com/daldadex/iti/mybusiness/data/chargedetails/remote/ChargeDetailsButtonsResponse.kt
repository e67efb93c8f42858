/*
 * Gson model of one button on a charge's detail screen. Fields missing from the JSON keep the
 * defaults, so position is 0 and enabled is false.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails.remote

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import com.google.gson.annotations.SerializedName

data class ChargeDetailsButtonsResponse(
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("call_to_action")
    val callToAction: CallToActionResponse? = null
)

/*
 * Holds one server-sent button of the charge details screen as Gson reads it. A missing key leaves
 * position 0, the button disabled and the rest null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CallToActionResponse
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

/*
 * Gson model for a card-machine button, holding whether it is visible and the call to action it
 * leads to.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import com.google.gson.annotations.SerializedName

data class ButtonCardMachineResponse(
    @SerializedName("visible") val visible: Boolean? = false,
    @SerializedName("call_to_action") val callToAction: CallToActionResponse? = null
)

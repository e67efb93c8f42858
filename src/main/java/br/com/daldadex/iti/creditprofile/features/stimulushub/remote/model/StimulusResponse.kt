/*
 * Gson model of one hub stimulus: its name, kept as flowName, plus status, hub content, button and
 * toggles. Each has a default, and the button's default holds two nulls and default toggles.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class StimulusResponse(
    @SerializedName("name") val flowName: String = emptyString(),
    @SerializedName("status") val status: String = emptyString(),
    @SerializedName("hubContent") val content: HubContentResponse = HubContentResponse(),
    @SerializedName("button") val button: ButtonInsight = ButtonInsight(null, null, TogglesResponse()),
    @SerializedName("toggles") val toggles: TogglesResponse = TogglesResponse()
)

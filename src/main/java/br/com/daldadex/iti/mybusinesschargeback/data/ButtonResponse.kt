/*
 * Models a button as read from JSON, with Gson mapping snake_case keys such as call_to_action onto
 * Kotlin properties.
 */
package br.com.daldadex.iti.mybusinesschargeback.data

import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.remote.responses.CallToActionResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and fields missing from
 * the JSON keep these values.
 */
data class ButtonResponse(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("type") val type: ButtonVO.Type = ButtonVO.Type.PRIMARY,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("call_to_action") val callToAction: CallToActionResponse? = null
)

package br.com.daldadex.iti.mybusinessmanage.data

import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CallToActionResponse
import com.google.gson.annotations.SerializedName

/**
 * Data class representing a button response.
 *
 * @property position Button position
 * @property type The button type
 * @property enabled Whether the button is enabled
 * @property callToAction The call to action response data
 */
@Suppress("ConstructorParameterNaming")
data class ButtonResponse(
    @SerializedName("position") private val position: Int = 0,
    @SerializedName("type") private val type: ButtonVO.Type = ButtonVO.Type.PRIMARY,
    @SerializedName("enabled") private val enabled: Boolean = false,
    @SerializedName("call_to_action") private val callToAction: CallToActionResponse? = null
)

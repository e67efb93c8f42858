/*
 * Mutable Gson model of a button, holding its call-to-action target and a nullable visibility
 * flag.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class AccreditationButtonResponse(
    @SerializedName("call_to_action")
    var callToAction: CallToActionResponse? = null,
    @SerializedName("visible")
    var visible: Boolean? = null
)

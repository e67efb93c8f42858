/*
 * Describes one screen of the flow. FlowResponse.toBO keeps only id and data, so isMandatory and
 * percent stay unused there.
 */
package br.com.daldadex.iti.feature.domain.responses

import com.google.gson.annotations.SerializedName

data class OnboardScreenResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("is_mandatory")
    var isMandatory: Boolean,
    @SerializedName("percent")
    var percent: Double,
    @SerializedName("data")
    var screenData: List<ScreenDataResponse>?,
)

package br.com.daldadex.iti.hub.data.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A hub flow as the engagement service answers it: the path to follow and the server-driven screen.
 */
data class HubFlowDTO(
    @SerializedName("redirectionPath") val redirectionPath: RedirectionPathDTO,
    @SerializedName("screenJson") val screenJson: JsonElement?
)

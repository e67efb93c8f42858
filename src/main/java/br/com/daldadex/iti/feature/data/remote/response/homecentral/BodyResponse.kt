/*
 * Gson model that holds two AlignResponse sections, read from the "center" and "bottom" keys.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class BodyResponse(
    @SerializedName("center")
    val center: AlignResponse,
    @SerializedName("bottom")
    val bottom: AlignResponse
)

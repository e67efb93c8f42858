/*
 * Gson model for the header, shaped like the footer with a title and a HelperResponse.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class HeaderResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("helper")
    val helper: HelperResponse
)

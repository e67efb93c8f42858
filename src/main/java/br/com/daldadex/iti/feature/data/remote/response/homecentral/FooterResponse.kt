/*
 * Gson model for the footer, made of a title string and a HelperResponse.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class FooterResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("helper")
    val helper: HelperResponse
)

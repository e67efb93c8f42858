/*
 * Gson model that pairs a behavior string with a list of content item responses.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class AlignResponse(
    @SerializedName("behavior")
    val behavior: String,
    @SerializedName("contents")
    val contents: List<ContentHomeCentralResponse>
)

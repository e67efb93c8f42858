/*
 * Gson model for one content item: icon, title, description, type and value strings.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class ContentHomeCentralResponse(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("deeplink")
    val deeplink: String?
)

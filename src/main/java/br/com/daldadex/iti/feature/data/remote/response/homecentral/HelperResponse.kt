/*
 * Gson model whose fields are all nullable, so any of these keys may be absent.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class HelperResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("iconDescription")
    val iconDescription: String?,
    @SerializedName("iconActive")
    val iconActive: Boolean?
)

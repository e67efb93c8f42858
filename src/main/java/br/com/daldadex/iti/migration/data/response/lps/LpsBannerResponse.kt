/*
 * Gson-mapped item used as a step or button by the header, FAQ, video and close-door sections;
 * every field is nullable, so any key may be absent.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class LpsBannerResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("tagInfo")
    val tagInfo: String?
)

/*
 * Gson-mapped FAQ block; the JSON key icon is stored in image, and both the steps and buttons
 * lists may be null.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class LpsFaqResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val image: String,
    @SerializedName("steps")
    val steps: List<LpsBannerResponse>?,
    @SerializedName("buttons")
    val buttons: List<LpsBannerResponse>?
)

/*
 * Gson-mapped video section; the JSON key icon fills image, while videoUrl and steps may be null.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class LpsVideoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val image: String,
    @SerializedName("videoUrl")
    val videoUrl: String?,
    @SerializedName("steps")
    val steps: List<LpsBannerResponse>?
)

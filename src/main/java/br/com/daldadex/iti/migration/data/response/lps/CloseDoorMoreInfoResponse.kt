/*
 * Gson-mapped more-info section pairing a title and description with a list of banner-style steps,
 * all declared non-null.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class CloseDoorMoreInfoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("steps")
    val steps: List<LpsBannerResponse>
)

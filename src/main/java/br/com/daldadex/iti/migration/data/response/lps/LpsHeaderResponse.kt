/*
 * Gson-mapped page header with an optional title and description and a steps list declared
 * non-null.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class LpsHeaderResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("steps")
    val steps: List<LpsBannerResponse>
)

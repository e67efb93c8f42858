/*
 * Gson-mapped how-to-access section holding an image, a title and a list of banner-style steps.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class CloseDoorHowAccessResponse(
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("steps")
    val steps: List<LpsBannerResponse>
)

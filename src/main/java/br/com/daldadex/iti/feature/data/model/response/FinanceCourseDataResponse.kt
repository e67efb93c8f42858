package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** The finance course card of the contract management. */
data class FinanceCourseDataResponse(
    @SerializedName("sectionTitle") val sectionTitle: String,
    @SerializedName("cardTitle") val cardTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("linkName") val linkName: String,
    @SerializedName("linkUrl") val linkUrl: String
)

package br.com.daldadex.iti.multiplecardtracking.data.response

import com.google.gson.annotations.SerializedName

/**
 * Alert shown for a failed delivery; title, description and image may each be null.
 */
data class TrackingAlertResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?
)

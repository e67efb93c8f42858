package br.com.daldadex.iti.multiplecardtracking.data.response

import com.google.gson.annotations.SerializedName

/**
 * Address-review content from the backend: texts plus a primary and a secondary button, each given
 * as a title and a link. Every field but address is nullable, so keys the backend omits read as
 * null. The alert block may be absent.
 */
data class CheckAddressResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("secondary_description") val secondaryDescription: String?,
    @SerializedName("button_title") val buttonTitle: String?,
    @SerializedName("button_link") val buttonLink: String?,
    @SerializedName("secondary_button_title") val secondaryButtonTitle: String?,
    @SerializedName("secondary_button_link") val secondaryButtonLink: String?,
    @SerializedName("address") val address: TrackingAddressResponse,
    @SerializedName("alert") val alert: AlertAddressResponse?
)

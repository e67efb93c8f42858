package br.com.daldadex.iti.multiplecardtracking.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson shape of an address with the same seven keys as TrackingStatusResponse.Address. Each field
 * is null when its key is missing.
 */
data class TrackingAddressResponse(
    @SerializedName("street") val street: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("neighborhood") val neighborhood: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("complement") val complement: String?
)

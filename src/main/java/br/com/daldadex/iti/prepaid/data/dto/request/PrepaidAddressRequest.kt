package br.com.daldadex.iti.prepaid.data.dto.request

import com.google.gson.annotations.SerializedName

/** The address the plastic card is delivered to; the fields as in the delivery address answer. */
data class PrepaidAddressRequest(
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("complement") val complement: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("state") val state: String? = null
)

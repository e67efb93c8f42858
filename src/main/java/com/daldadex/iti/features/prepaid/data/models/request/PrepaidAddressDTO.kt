package com.daldadex.iti.features.prepaid.data.models.request

import com.google.gson.annotations.SerializedName

/** The delivery address the prepaid card is sent to, as the create-delivery-address call takes it. */
data class PrepaidAddressDTO(
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("complement") val complement: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("state") val state: String? = null
)

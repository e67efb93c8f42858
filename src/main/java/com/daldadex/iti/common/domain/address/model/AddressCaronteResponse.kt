package com.daldadex.iti.common.domain.address.model

import com.google.gson.annotations.SerializedName

/** An address found by zip code on the cloud service (onbpoint "address"). */
data class AddressCaronteResponse(
    @SerializedName("street") val street: String = "",
    @SerializedName("neighborhood") val neighborhood: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("state_initials") val state: String = "",
    @SerializedName("zip_code") val zipCode: String = "",
    @SerializedName("number") val number: String = ""
)

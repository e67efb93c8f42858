package br.com.daldadex.iti.debitcardmigration.data.request

import com.google.gson.annotations.SerializedName

/** The delivery address the card order is simulated for. */
data class AddressRequest(
    @SerializedName("street") val street: String,
    @SerializedName("number") val number: String,
    @SerializedName("complement") val complement: String,
    @SerializedName("neighborhood") val neighborhood: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("zip_code") val zipCode: String,
    @SerializedName("country") val country: String
)

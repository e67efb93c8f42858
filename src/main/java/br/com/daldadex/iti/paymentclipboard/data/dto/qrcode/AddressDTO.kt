/*
 * Postal address that Gson reads from JSON. The zipcode key fills zipCode, and each field defaults
 * to an empty string.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class AddressDTO(
    @SerializedName("city")
    val city: String? = "",
    @SerializedName("state")
    val state: String? = "",
    @SerializedName("street")
    val street: String? = "",
    @SerializedName("zipcode")
    val zipCode: String? = ""
)

/*
 * Postal address of a destination holder read from JSON; street, city, state and zipcode are each
 * null when absent.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeAddressDTO(
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipcode")
    val zipCode: String? = null
)

/*
 * Holds a postal address of street, city, state and zip code, with each field nullable and null by
 * default.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeAddressRequest(
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zipcode")
    val zipCode: String? = null
)

/*
 * Gson request body for one payer data entry: an integer id, a label and a string value.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodePayerDataRequest (
    @SerializedName("id") private val id: Int,
    @SerializedName("label") private val label: String,
    @SerializedName("value") private val value: String
)

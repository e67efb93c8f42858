/*
 * Holds one payer entry: a numeric id, a label and a value kept as a string.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodePayerDataResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("label")
    val label: String,

    @SerializedName("value")
    val value: String
)

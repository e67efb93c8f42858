/*
 * Gson request body pairing a barcode string with its numeric type; Gson serializes the private
 * fields even though Kotlin code cannot read them.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeCodeDetailRequest (
    @SerializedName("barcode_type") private val type: Int,
    @SerializedName("barcode") private val barcode: String,
)

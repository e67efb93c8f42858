/*
 * Holds a barcode query id and a payment date, which Gson sends under snake_case JSON keys.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class CheckRestrictionPaymentRequest(
    @SerializedName("barcode_query_id")
    val barcodeQueryId: String,
    @SerializedName("payment_date")
    val paymentDate: String
)

/*
 * Gson model of the transaction summary carried by a payment-methods reply.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson uses. A
 * missing value key then reads as 0.0 and every other missing key reads as null.
 */
data class PaymentBarcodeTransactionInfoResponse(
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("barcode_query_id")
    val barcodeQueryId: String? = null,
    @SerializedName("modality_type")
    val modalityType: String? = null,
    @SerializedName("change_value")
    val changeValue: Double? = null,
    @SerializedName("payment_date")
    val paymentDate: String? = null,
)

/*
 * Holds a barcode payment's transaction data as a Gson request body, with JSON keys taken from
 * each @SerializedName; the private fields are only reached through serialization.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only value is non-nullable and defaults to 0.0, so a no-argument instance carries a zero amount
 * and nulls elsewhere.
 */
data class PaymentBarcodeTransactionInfoRequest(
    @SerializedName("value")
    private val value: Double = 0.0,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("barcode_query_id")
    private val barcodeQueryId: String? = null,
    @SerializedName("modality_type")
    private val modalityType: String? = null,
    @SerializedName("change_value")
    private val changeValue: Double? = null,
    @SerializedName("payment_date")
    private val paymentDate: String? = null
)

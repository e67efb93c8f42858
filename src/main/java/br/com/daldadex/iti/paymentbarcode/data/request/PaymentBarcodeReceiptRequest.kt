/*
 * Gson request body carrying one receipt authentication string.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptRequest(
    @SerializedName("receipt_authentication") private val receiptAuth: String
)

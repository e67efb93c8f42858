/*
 * Gson model of a whole receipt: an id plus header, body and footer objects, each parsed into its
 * own response type from the JSON key of the same name.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("header")
    val header: PaymentBarcodeReceiptHeaderResponse,
    @SerializedName("body")
    val body: PaymentBarcodeReceiptBodyResponse,
    @SerializedName("footer")
    val footer: PaymentBarcodeReceiptFooterResponse
)

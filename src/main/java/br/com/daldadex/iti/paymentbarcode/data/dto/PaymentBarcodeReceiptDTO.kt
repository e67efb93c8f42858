/*
 * Whole receipt as parsed from JSON: an id with header, body and footer, the body holding the
 * nested party and row data.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("header")
    val header: PaymentBarcodeReceiptHeaderDTO,

    @SerializedName("body")
    val body: PaymentBarcodeReceiptBodyDTO,

    @SerializedName("footer")
    val footer: PaymentBarcodeReceiptFooterDTO
)

/*
 * Payment data of a receipt body, kept as a list of section rows.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptBodyDataDTO(
    @SerializedName("rows")
    val rows: List<PaymentBarcodeReceiptBodyRowDTO>
)

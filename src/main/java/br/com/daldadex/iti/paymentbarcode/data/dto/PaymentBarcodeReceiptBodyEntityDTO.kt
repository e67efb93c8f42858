/*
 * One party on a receipt, such as the payer, with its name and label-value rows.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptBodyEntityDTO(
    @SerializedName("name")
    val name: String,

    @SerializedName("rows")
    val rows: List<PaymentBarcodeReceiptBodyRowDTO>
)

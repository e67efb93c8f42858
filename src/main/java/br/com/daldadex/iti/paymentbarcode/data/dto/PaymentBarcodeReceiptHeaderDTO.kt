/*
 * Receipt header, a title and a subtitle, both declared non-null strings.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptHeaderDTO(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String
)

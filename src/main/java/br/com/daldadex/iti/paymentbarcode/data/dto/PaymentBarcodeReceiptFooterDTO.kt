/*
 * Receipt footer, a title and a subtitle, both declared non-null strings.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeReceiptFooterDTO(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String
)

/*
 * Smallest receipt unit, one label paired with its text value, nested inside receipt rows.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeSectionItemDTO(
    @SerializedName("label")
    val label: String,

    @SerializedName("value")
    val value: String
)

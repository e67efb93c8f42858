/*
 * Gson model of one label and value text pair shown inside a receipt row.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeSectionItemResponse(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
)

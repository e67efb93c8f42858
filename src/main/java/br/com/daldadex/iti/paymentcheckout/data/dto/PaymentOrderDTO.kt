/*
 * Identifies the payment order in the request; the id may be null.
 */
package br.com.daldadex.iti.paymentcheckout.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentOrderDTO(
    @SerializedName("paymentOrderId") val paymentOrderId: String? = null
)

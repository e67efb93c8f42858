/*
 * Gson model of a payment order; its nullable orderId becomes paymentOrderId.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

data class PaymentOrderDTO(
    @SerializedName("orderId") val orderId: String? = null
)

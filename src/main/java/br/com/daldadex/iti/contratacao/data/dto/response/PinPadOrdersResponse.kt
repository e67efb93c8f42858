package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The orders created for one more machine; the proposal screen follows the last one. */
data class PinPadOrdersResponse(
    @SerializedName("orders") val orders: List<PinPadOrder>? = null
)

/** One machine order: its id, payment and the link of its payment. */
data class PinPadOrder(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("payment_details") val paymentDetails: PaymentDetailsResponse? = null,
    @SerializedName("deep_link") val deepLink: String? = null
)

package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The order created for one more machine. */
data class PinPadOrdersResponse(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("payment_details") val paymentDetails: PaymentDetailsResponse? = null,
    @SerializedName("deep_link") val deepLink: String? = null
)

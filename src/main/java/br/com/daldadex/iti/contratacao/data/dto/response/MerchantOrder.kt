package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** One of a merchant's orders. */
data class MerchantOrder(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("order_date") val orderDate: String? = null,
    @SerializedName("order_number") val orderNumber: String? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("payment_type") val paymentType: PaymentType? = null,
    @SerializedName("refund_type") val refundType: RefundType = RefundType.NO_REFUND,
    @SerializedName("status") val status: OrderStatusType = OrderStatusType.PENDING_PAYMENT,
    @SerializedName("payment_status") val paymentStatus: PaymentStatusType = PaymentStatusType.PENDING,
    @SerializedName("type") val type: Technologies = Technologies.POS_CHIP_WIFI
)

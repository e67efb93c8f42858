package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** An order's details: its machine, address, state, payment, tracking, refund and cancellations. */
data class OrderDetailResponse(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_number") val orderNumber: String? = null,
    @SerializedName("order_date") val orderDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_cancelable") val isCancelable: Boolean = false,
    @SerializedName("is_requestable") val isRequestable: Boolean = false,
    @SerializedName("shipping_address") val shippingAddress: ShippingAddress? = null,
    @SerializedName("terminal_details") val terminalDetails: TerminalDetailsResponse? = null,
    @SerializedName("payment_details") val paymentDetails: PaymentDetailsResponse? = null,
    @SerializedName("status_list") val statusList: List<StatusListResponse>? = null,
    @SerializedName("refund_type") val refundType: RefundType? = null,
    @SerializedName("cancellations") val cancellations: List<Cancellation>? = null
)

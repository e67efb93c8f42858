/*
 * Gson-mapped refund details for cancelling one technology, tied to an order ID.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Only refundValue is declared non-nullable; the other three fields may be null.
 */
data class CancelTechnology(
    @SerializedName("refund_type") val refundType: RefundType?,
    @SerializedName("refund_value") val refundValue: Double,
    @SerializedName("type") val type: Technologies?,
    @SerializedName("order_id") val orderId: String?
)

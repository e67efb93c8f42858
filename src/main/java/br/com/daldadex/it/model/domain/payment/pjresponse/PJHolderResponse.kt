package br.com.daldadex.it.model.domain.payment.pjresponse

import com.google.gson.annotations.SerializedName

/** A merchant's (P2M) order read from its QR code link: the amounts, the order and the merchant's register. */
class PJHolderResponse(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("net_amount") val netAmount: Double? = null,
    @SerializedName("total_discount") val totalDiscount: Double? = null,
    @SerializedName("total_discount_rate") val totalDiscountRate: Double? = null,
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("register") val register: PJRegisterVO = PJRegisterVO()
)

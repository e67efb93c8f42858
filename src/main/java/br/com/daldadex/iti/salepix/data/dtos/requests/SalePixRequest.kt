/*
 * Pix sale request body pairing optional payment-link data with an optional Pix key, both
 * serialized by Gson under snake-case names.
 */
package br.com.daldadex.iti.salepix.data.dtos.requests

import com.google.gson.annotations.SerializedName

data class SalePixRequest(
    @SerializedName("link_payment_data")
    val linkPaymentData: LinkPaymentDataRequest?,
    @SerializedName("pix_key")
    val pixKey: PixKeyRequest?
) {
    override fun toString(): String {
        return "SalePixRequest(linkPaymentData=" + linkPaymentData + "" + pixKey + ")"
    }

    /**
     * Payment-link details of the sale. The monetary amounts are nullable Doubles, and the payment
     * type is a free-form string.
     */
    data class LinkPaymentDataRequest(
        @SerializedName("customer_name")
        val customerName: String?,
        @SerializedName("discount")
        val discount: Double?,
        @SerializedName("payment_type")
        val paymentType: String?,
        @SerializedName("product_name")
        val productName: String?,
        @SerializedName("product_value")
        val productValue: Double?,
        @SerializedName("shipping_value")
        val shippingValue: Double?
    )
}

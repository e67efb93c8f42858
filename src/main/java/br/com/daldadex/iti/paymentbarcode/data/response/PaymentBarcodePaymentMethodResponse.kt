/*
 * Holds the payment method chosen for a barcode payment as Gson reads it, with every field
 * nullable and defaulting to null, and hand-written equals, hashCode and toString over the same
 * seven properties in the same order.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

class PaymentBarcodePaymentMethodResponse(
    @SerializedName("method") val method: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("is_itaucard") val isItauCard: Boolean? = null,
    @SerializedName("network") val network: String? = null,
    @SerializedName("last_4_digits") val last4Digits: String? = null,
    @SerializedName("card_name") val cardName: String? = null,
    @SerializedName("payment_order_id") val paymentOrderId: String? = null
) {

    /**
     * Returns false at the first property that differs; two instances with every field null are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBarcodePaymentMethodResponse) return false

        if (method != other.method) return false
        if (cardId != other.cardId) return false
        if (isItauCard != other.isItauCard) return false
        if (network != other.network) return false
        if (last4Digits != other.last4Digits) return false
        if (cardName != other.cardName) return false
        if (paymentOrderId != other.paymentOrderId) return false

        return true
    }

    /**
     * Null fields add 0 before each multiply by 31; with only method set, the hash is 31^6 times
     * method's hash, wrapped to Int, because the six later steps each multiply by 31.
     */
    override fun hashCode(): Int {
        var result = method?.hashCode() ?: 0
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (isItauCard?.hashCode() ?: 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (last4Digits?.hashCode() ?: 0)
        result = 31 * result + (cardName?.hashCode() ?: 0)
        result = 31 * result + (paymentOrderId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in declaration order, showing null for any that is absent.
     */
    override fun toString(): String {
        return "PaymentBarcodePaymentMethodResponse(" +
                "method=$method, " +
                "cardId=$cardId, " +
                "isItauCard=$isItauCard, " +
                "network=$network, " +
                "last4Digits=$last4Digits, " +
                "cardName=$cardName, " +
                "paymentOrderId=$paymentOrderId" +
                ")"
    }
}

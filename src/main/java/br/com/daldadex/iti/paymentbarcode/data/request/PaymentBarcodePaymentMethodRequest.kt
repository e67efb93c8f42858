/*
 * Gson request body naming a payment method, with card fields and a payment order id that apply
 * only when set.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers pass only what applies; Gson by default omits null
 * fields from the JSON.
 */
data class PaymentBarcodePaymentMethodRequest(
    @SerializedName("method") val method: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("is_itaucard") val isItauCard: Boolean? = null,
    @SerializedName("network") val network: String? = null,
    @SerializedName("last_4_digits") val last4Digits: String? = null,
    @SerializedName("card_name") val cardName: String? = null,
    @SerializedName("payment_order_id") val paymentOrderId: String? = null,
)

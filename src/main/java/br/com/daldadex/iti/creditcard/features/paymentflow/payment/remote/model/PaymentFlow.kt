/*
 * Payment flows read by Gson, whose JSON names differ from the constants: "PIX_COPY_AND_PASTE"
 * becomes BALANCE_PIX.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

enum class PaymentFlow {
    @SerializedName("CREDIT_CARD_JOURNEY")
    BALANCE_CREDIT,
    @SerializedName("PIX_COPY_AND_PASTE")
    BALANCE_PIX
}

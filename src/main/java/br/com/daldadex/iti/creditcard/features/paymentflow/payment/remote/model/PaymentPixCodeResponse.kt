/*
 * Gson model holding the amount both as a number and as formatted text, plus location, a
 * copy-and-paste code and an expiresAt kept as a String.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentPixCodeResponse(
    @SerializedName("amount") val amount: Double,
    @SerializedName("amountFormatted") val amountFormatted: String,
    @SerializedName("location") val location: String,
    @SerializedName("pixCopyAndPaste") val pixCopyAndPaste: String,
    @SerializedName("expiresAt") val expiresAt: String

)

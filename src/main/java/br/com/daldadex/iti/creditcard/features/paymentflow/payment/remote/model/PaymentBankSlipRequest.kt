/*
 * Request body carrying the bank slip amount, which is sent as a JSON number.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentBankSlipRequest(
    @SerializedName("amount") val amount: Double,
)

/*
 * Gson request body holding only the amount, serialized under the key amount.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentPixCodeRequest(
    @SerializedName("amount") val amount: Double
)

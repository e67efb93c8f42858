/*
 * Holds an amount limit and the amount in use. As a plain class, instances compare by identity.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

class PaymentBarcodeLimitsDataResponse(
    @SerializedName("amount_limit")
    val amountLimit: Double = 0.0,
    @SerializedName("amount_in_use")
    val amountInUse: Double = 0.0
)

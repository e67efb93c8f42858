/*
 * Gson model of the minimum-payment charges: a rotary interest string, a nested RotaryCetResponse
 * with monthly and yearly values, and a nested IofResponse. equals checks the three fields in
 * order and stops at the first mismatch. hashCode combines them as (a * 31 + b) * 31 + c, using
 * each field's own hash.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model

import com.google.gson.annotations.SerializedName

class MinimumPaymentResponse(
    @SerializedName("rotaryInterest")
    val rotaryInterest: String,

    @SerializedName("rotaryCet")
    val rotaryCet: RotaryCetResponse,

    @SerializedName("iof")
    val iof: IofResponse
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinimumPaymentResponse) return false

        if (rotaryInterest != other.rotaryInterest) return false
        if (rotaryCet != other.rotaryCet) return false
        if (iof != other.iof) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rotaryInterest.hashCode()
        result = 31 * result + rotaryCet.hashCode()
        result = 31 * result + iof.hashCode()
        return result
    }

    override fun toString(): String =
        "MinimumPaymentResponse(" +
            "rotaryInterest=$rotaryInterest, " +
            "rotaryCet=$rotaryCet, " +
            "iof=$iof" +
            ")"
}

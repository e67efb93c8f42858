/*
 * Gson model that pairs a fixed rate with a daily rate, each kept as the raw JSON string with no
 * parsing. The keys fixedIOFRate and dailyIOFRate must match the JSON exactly. This model is
 * nested inside both the minimum-payment model and the installment model.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model

import com.google.gson.annotations.SerializedName

class IofResponse(
    @SerializedName("fixedIOFRate")
    val fixedIOFRate: String,

    @SerializedName("dailyIOFRate")
    val dailyIOFRate: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IofResponse) return false

        if (fixedIOFRate != other.fixedIOFRate) return false
        if (dailyIOFRate != other.dailyIOFRate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fixedIOFRate.hashCode()
        result = 31 * result + dailyIOFRate.hashCode()
        return result
    }

    override fun toString(): String =
        "IofResponse(" +
            "fixedIOFRate=$fixedIOFRate, " +
            "dailyIOFRate=$dailyIOFRate" +
            ")"
}

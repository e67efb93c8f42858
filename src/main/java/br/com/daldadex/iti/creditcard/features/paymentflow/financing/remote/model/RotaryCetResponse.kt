/*
 * Gson model for the monthly and yearly figures of the rotary cost, both kept as strings exactly
 * as received. Equality compares the two fields one by one. The hash is 31 times the monthly
 * string's hash plus the yearly string's hash.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model

import com.google.gson.annotations.SerializedName

class RotaryCetResponse(
    @SerializedName("cetPerMonth")
    val cetPerMonth: String,

    @SerializedName("cetPerYear")
    val cetPerYear: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RotaryCetResponse) return false

        if (cetPerMonth != other.cetPerMonth) return false
        if (cetPerYear != other.cetPerYear) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cetPerMonth.hashCode()
        result = 31 * result + cetPerYear.hashCode()
        return result
    }

    override fun toString(): String =
        "RotaryCetResponse(" +
            "cetPerMonth=$cetPerMonth, " +
            "cetPerYear=$cetPerYear" +
            ")"


}

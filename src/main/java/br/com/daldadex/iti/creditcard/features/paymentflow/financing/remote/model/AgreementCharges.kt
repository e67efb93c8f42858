/*
 * Gson model for the agreement part of the charges response. It keeps the interest rate as the raw
 * string from the JSON, and equality and hashing depend on that string alone.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model

import com.google.gson.annotations.SerializedName

class AgreementCharges(
    @SerializedName("interestRate")
    val interestRate: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementCharges) return false

        if (interestRate != other.interestRate) return false

        return true
    }

    override fun hashCode(): Int = interestRate.hashCode()

    override fun toString(): String =
        "AgreementCharges(" +
            "interestRate=$interestRate" +
            ")"

}

/*
 * Gson model of the installment charges: the installment interest as a raw string and its nested
 * IofResponse. Equality compares both fields, and hashCode combines them with the usual 31
 * multiplier, so equal objects always have the same hash.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model

import com.google.gson.annotations.SerializedName

class InstallmentChargesResponse(
    @SerializedName("installmentInterest")
    val installmentInterest: String,

    @SerializedName("iof")
    val iof: IofResponse
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallmentChargesResponse) return false

        if (installmentInterest != other.installmentInterest) return false
        if (iof != other.iof) return false

        return true
    }

    override fun hashCode(): Int {
        var result = installmentInterest.hashCode()
        result = 31 * result + iof.hashCode()
        return result
    }

    override fun toString(): String =
        "InstallmentChargesResponse(" +
            "installmentInterest=$installmentInterest, " +
            "iof=$iof" +
            ")"
}

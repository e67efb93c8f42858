/*
 * Top-level Gson model of the charges payload, grouping minimum-payment, installment and agreement
 * charges. Only the installment charges are declared non-null, so the other two may be absent.
 * Equality and hashing rely on each nested model's own equals and hashCode.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model

import com.google.gson.annotations.SerializedName

class GetChargesResponse(
    @SerializedName("minimumPaymentCharges")
    val minimumPaymentCharges: MinimumPaymentResponse?,

    @SerializedName("installmentCharges")
    val installmentCharges: InstallmentChargesResponse,

    @SerializedName("agreementCharges")
    val agreementCharges: AgreementCharges?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetChargesResponse) return false

        if (minimumPaymentCharges != other.minimumPaymentCharges) return false
        if (installmentCharges != other.installmentCharges) return false
        if (agreementCharges != other.agreementCharges) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing minimum-payment block counts as 0, so the hash is still defined when the JSON
        // omits it.
        var result = minimumPaymentCharges?.hashCode() ?: 0
        result = 31 * result + installmentCharges.hashCode()
        result = 31 * result + (agreementCharges?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GetChargesResponse(" +
            "minimumPaymentCharges=$minimumPaymentCharges, " +
            "installmentCharges=$installmentCharges, " +
            "agreementCharges=$agreementCharges" +
            ")"
}

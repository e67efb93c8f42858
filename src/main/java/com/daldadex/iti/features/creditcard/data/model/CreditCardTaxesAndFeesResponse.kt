/*
 * Gathers the charge groups for a credit card (minimum payment, others, CET, agreement, late,
 * installment and taxes) plus a compulsory flag, all filled by Gson from same-named JSON keys.
 * Every group reference is nullable and starts null until the deserializer sets it. equals
 * compares all eight fields null-safely. hashCode combines them in a fixed order with a factor of
 * 31, but only some fields tolerate null.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

class CreditCardTaxesAndFeesResponse {

    @SerializedName("minimumPaymentCharges")
    var minimumPaymentCharges: MinimumPaymentCharges? = null

    @SerializedName("othersCharges")
    var othersCharges: OthersCharges? = null

    /**
     * Because the class is built through its no-argument constructor, this stays false when the
     * JSON has no "compulsory" key.
     */
    @SerializedName("compulsory")
    var compulsory: Boolean = false

    @SerializedName("cetCharges")
    var cetCharges: CetCharges? = null

    @SerializedName("agreementCharges")
    var agreementCharges: AgreementCharges? = null

    @SerializedName("lateCharges")
    var lateCharges: LateCharges? = null

    @SerializedName("installmentCharges")
    var installmentCharges: InstallmentCharges? = null

    @SerializedName("taxes")
    var taxes: Taxes? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardTaxesAndFeesResponse) return false
        if (lateCharges != other.lateCharges) return false
        if (minimumPaymentCharges != other.minimumPaymentCharges) return false
        if (installmentCharges != other.installmentCharges) return false
        if (cetCharges != other.cetCharges) return false
        if (othersCharges != other.othersCharges) return false
        if (compulsory != other.compulsory) return false
        if (agreementCharges != other.agreementCharges) return false
        if (taxes != other.taxes) return false

        return true
    }

    override fun hashCode(): Int {
        // Only minimumPaymentCharges, cetCharges and agreementCharges may be absent
        var result = lateCharges!!.hashCode()
        result = 31 * result + minimumPaymentCharges.hashCode()
        result = 31 * result + installmentCharges!!.hashCode()
        result = 31 * result + cetCharges.hashCode()
        result = 31 * result + othersCharges!!.hashCode()
        // The flag adds 1 when true and 0 when false. For example, a running value of 2 becomes 63
        // or 62.
        result = 31 * result + (if (compulsory) 1 else 0)
        result = 31 * result + agreementCharges.hashCode()
        result = 31 * result + taxes!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditCardTaxesAndFeesResponse(lateCharges=${lateCharges}, minimumPaymentCharges=${minimumPaymentCharges}, installmentCharges=${installmentCharges}, cetCharges=${cetCharges}, othersCharges=${othersCharges}, compulsory=${compulsory}, agreementCharges=${agreementCharges}, taxes=${taxes})"
    }

}

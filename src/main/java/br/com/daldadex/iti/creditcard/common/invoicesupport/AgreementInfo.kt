/*
 * Gson-mapped agreement details with hand-written value semantics. The JSON key "bankslipNumber"
 * fills bankSlipNumber.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

class AgreementInfo(
    @SerializedName("totalInstallmentAmount")
    val totalInstallmentAmount: String,

    @SerializedName("installmentDescription")
    val installmentDescription: String,

    @SerializedName("bankslipNumber")
    val bankSlipNumber: String,

    @SerializedName("firstPaymentAmount")
    val firstPaymentAmount: String,

    @SerializedName("dueDate")
    val dueDate: String,

    @SerializedName("allowNewRequestAgreement")
    val allowNewRequestAgreement: Boolean
) {

    /**
     * Two instances are equal only when all six fields match. The comparison order differs from
     * the declaration order but covers the same set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementInfo) return false

        if (firstPaymentAmount != other.firstPaymentAmount) return false
        if (installmentDescription != other.installmentDescription) return false
        if (totalInstallmentAmount != other.totalInstallmentAmount) return false
        if (dueDate != other.dueDate) return false
        if (bankSlipNumber != other.bankSlipNumber) return false
        if (allowNewRequestAgreement != other.allowNewRequestAgreement) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, so equal instances hash alike. A field
     * added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        var result = firstPaymentAmount.hashCode()
        result = 31 * result + installmentDescription.hashCode()
        result = 31 * result + totalInstallmentAmount.hashCode()
        result = 31 * result + dueDate.hashCode()
        result = 31 * result + bankSlipNumber.hashCode()
        // The Boolean contributes 1 or 0. For example, two otherwise identical objects that differ
        // only in this flag differ by exactly 1 in hash.
        result = 31 * result + (if (allowNewRequestAgreement) 1 else 0)
        return result
    }

    /**
     * Lists the fields in the same order as equals, not in constructor order.
     */
    override fun toString(): String {
        return "AgreementInfo(firstPaymentAmount=$firstPaymentAmount, installmentDescription=$installmentDescription, totalInstallmentAmount=$totalInstallmentAmount, dueDate=$dueDate, bankSlipNumber=$bankSlipNumber, allowNewRequestAgreement=$allowNewRequestAgreement)"
    }
}

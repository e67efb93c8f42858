/*
 * The result of confirming a withdrawal, read from JSON. Every field is nullable and defaults to
 * null, so any key missing from the response leaves that field null. The "cpf" key fills the
 * private documentNumber, and customerName is also private. The other fields are readable,
 * including confirmedSuccess, which can be true, false or null. equals and hashCode combine all
 * eleven fields in the same order.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Because all parameters have defaults, Kotlin also generates a no-argument constructor on the
 * JVM, which yields an instance with every field null.
 */
class WithdrawalConfirmationResponse(
    @SerializedName("transactionDate") val transactionDate: String? = null,
    @SerializedName("customerName") private val customerName: String? = null,
    @SerializedName("cpf") private val documentNumber: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("branch") val branch: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("checkDigit") val checkDigit: String? = null,
    @SerializedName("atmDescription") val atmDescription: String? = null,
    @SerializedName("atmId") val atmId: String? = null,
    @SerializedName("transactionStatus") val transactionStatus: TransactionStatus? = null,
    @SerializedName("confirmedSuccess") val confirmedSuccess: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalConfirmationResponse) return false

        if (transactionDate != other.transactionDate) return false
        if (customerName != other.customerName) return false
        if (documentNumber != other.documentNumber) return false
        // The amount is boxed so it is compared with Double.equals. Two null amounts are equal,
        // and NaN matches NaN.
        if ((amount as Any?) != other.amount) return false
        if (branch != other.branch) return false
        if (accountNumber != other.accountNumber) return false
        if (checkDigit != other.checkDigit) return false
        if (atmDescription != other.atmDescription) return false
        if (atmId != other.atmId) return false
        // If both sides are null they count as equal; otherwise the TransactionStatus equality
        // decides.
        if (transactionStatus!= other.transactionStatus) return false
        if (confirmedSuccess != other.confirmedSuccess) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the multiply, so an instance with every field null hashes
        // to 0.
        var result = transactionDate?.hashCode() ?: 0
        result = 31 * result + (customerName?.hashCode() ?: 0)
        result = 31 * result + (documentNumber?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (branch?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (checkDigit?.hashCode() ?: 0)
        result = 31 * result + (atmDescription?.hashCode() ?: 0)
        result = 31 * result + (atmId?.hashCode() ?: 0)
        result = 31 * result + (transactionStatus?.hashCode() ?: 0)
        result = 31 * result + (confirmedSuccess?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output includes the private customerName and documentNumber values as well as the
        // public fields.
        return "WithdrawalConfirmationResponse(transactionDate=$transactionDate, customerName=$customerName, documentNumber=$documentNumber, amount=$amount, branch=$branch, accountNumber=$accountNumber, checkDigit=$checkDigit, atmDescription=$atmDescription, atmId=$atmId, transactionStatus=$transactionStatus, confirmedSuccess=$confirmedSuccess)"
    }
}

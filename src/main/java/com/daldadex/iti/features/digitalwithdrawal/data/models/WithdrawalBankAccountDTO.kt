/*
 * A bank account record read from JSON, where the keys bank, branch, accountNumber and checkDigit
 * map to differently named private properties. Each property is nullable with an empty string or
 * 0.0 as its default. equals and hashCode cover all five properties in the same order.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor on the
 * JVM. The nullable types still allow null, so code reading these values must handle it.
 */
class WithdrawalBankAccountDTO(
    @SerializedName("bank") private val bankNumber: String? = "",
    @SerializedName("branch") private val agency: String? = "",
    @SerializedName("accountNumber") private val accountNumber: String? = "",
    @SerializedName("checkDigit") private val accountDigit: String? = "",
    @SerializedName("currentBalance") private val currentBalance: Double? = 0.0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalBankAccountDTO) return false

        if (bankNumber != other.bankNumber) return false
        if (agency != other.agency) return false
        if (accountNumber != other.accountNumber) return false
        if (accountDigit != other.accountDigit) return false
        // Boxing makes the comparison use Double.equals, so NaN matches NaN and 0.0 differs from
        // -0.0, consistent with currentBalance?.hashCode().
        if ((currentBalance as Any?) != other.currentBalance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bankNumber?.hashCode() ?: 0
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (accountDigit?.hashCode() ?: 0)
        result = 31 * result + (currentBalance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WithdrawalBankAccountDTO(bankNumber=$bankNumber, agency=$agency, accountNumber=$accountNumber, accountDigit=$accountDigit, currentBalance=$currentBalance)"
    }
}

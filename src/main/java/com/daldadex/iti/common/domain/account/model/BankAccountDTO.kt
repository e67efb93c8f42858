/*
 * Holds a bank account's bank number, bank name, branch, account number and check digit, with the
 * Gson JSON key set on each private field.
 */
package com.daldadex.iti.common.domain.account.model

import com.google.gson.annotations.SerializedName

data class BankAccountDTO(
        @SerializedName("bank")
        private val bankNumber: String = "",
        @SerializedName("bank_name")
        private val bankName: String? = null,
        @SerializedName("branch")
        private val agency: String = "",
        @SerializedName("account_number")
        private val accountNumber: String = "",
        @SerializedName("check_digit")
        private val accountDigit: String = ""
) {
    /**
     * Prints all five fields, including account number and check digit, in declaration order.
     */
    override fun toString(): String {
        return "BankAccountDTO(bankNumber=$bankNumber, bankName=$bankName, agency=$agency," +
                " accountNumber=$accountNumber, accountDigit=$accountDigit)"
    }
}

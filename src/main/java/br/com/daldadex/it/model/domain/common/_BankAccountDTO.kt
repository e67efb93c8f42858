/*
 * Holds a bank account's bank number, branch, account number and check digit under the JSON keys
 * bank, branch, account_number and check_digit.
 */
package br.com.daldadex.it.model.domain.common

import com.google.gson.annotations.SerializedName

@Suppress("ClassName")
@Deprecated("Moved to data layer", ReplaceWith("com.daldadex.iti.data.models.BankAccountDTO"))
data class _BankAccountDTO(
    @SerializedName("bank") val bankNumber: String = "",
    @SerializedName("branch") val agency: String = "",
    @SerializedName("account_number") val accountNumber: String = "",
    @SerializedName("check_digit") val accountDigit: String = ""
)

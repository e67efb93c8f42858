/*
 * Bank account details that Gson maps from snake_case keys such as account_number and check_digit.
 * Every field defaults to an empty string instead of null.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class BankAccountDTO(
    @SerializedName("account_number")
    val accountNumber: String? = "",
    @SerializedName("account_type")
    val accountType: String? = "",
    @SerializedName("bank")
    val bank: String? = "",
    @SerializedName("bank_name")
    val bankName: String? = "",
    @SerializedName("branch")
    val branch: String? = "",
    @SerializedName("check_digit")
    val checkDigit: String? = ""
)

/*
 * Holds bank account details for JSON; bank, branch, account number and check digit default to
 * empty strings rather than null, while bank name and both type fields default to null.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

data class PaymentBarcodeBankAccountRequest(
    @SerializedName("bank")
    val bankNumber: String = "",
    @SerializedName("bank_name")
    val bankName: String? = null,
    @SerializedName("branch")
    val agency: String = "",
    @SerializedName("account_number")
    val accountNumber: String = "",
    @SerializedName("check_digit")
    val accountDigit: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("account_type")
    val accountType: String? = null
)

/*
 * Gson model of a bank account that maps snake_case JSON names to fields; each field is nullable
 * and defaults to an empty string.
 */
package com.daldadex.iti.features.receive.data.model

import com.google.gson.annotations.SerializedName

data class BankAccountData(
    @SerializedName("bank")
    val bank: String? = "",
    @SerializedName("branch")
    val branch: String? = "",
    @SerializedName("account_number")
    val accountNumber: String? = "",
    @SerializedName("check_digit")
    val checkDigit: String? = ""
)

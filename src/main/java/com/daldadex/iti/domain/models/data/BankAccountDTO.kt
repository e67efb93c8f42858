/*
 * Maps a bank account's JSON keys onto different Kotlin names: bank becomes bankNumber, branch
 * becomes agency and check_digit becomes accountDigit.
 */
package com.daldadex.iti.domain.models.data

import com.google.gson.annotations.SerializedName

@Deprecated(message = "This class should not be used anymore. A new class was created in common domain.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("com.daldadex.iti.common.domain.account.model.BankAccountDTO")
)
/**
 * Only bankName may be null, and the other fields default to empty strings when absent.
 */
data class BankAccountDTO(
        @SerializedName("bank") val bankNumber: String = "",
        @SerializedName("bank_name") val bankName: String? = null,
        @SerializedName("branch") val agency: String = "",
        @SerializedName("account_number") val accountNumber: String = "",
        @SerializedName("check_digit") val accountDigit: String = ""
)

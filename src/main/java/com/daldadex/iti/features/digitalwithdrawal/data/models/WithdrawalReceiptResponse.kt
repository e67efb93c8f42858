/*
 * Carries a withdrawal receipt as parsed by Gson. Every field is nullable and defaults to null, so
 * any key missing from the JSON stays null.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

data class WithdrawalReceiptResponse(
    @SerializedName("transactionDate") val transactionDate: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("branch") val branch: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("checkDigit") val checkDigit: String? = null,
    @SerializedName("atmDescription") val atmDescription: String? = null,
    @SerializedName("atmId") val atmId: String? = null
)

/*
 * Bank account details for a transfer, read by Gson from snake_case JSON keys. Every field is
 * private and defaults to an empty string, so a key missing from the JSON leaves that field empty.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class TransferValueBankAccountDTO(
    @SerializedName("bank")
    private val bankNumber: String = "",

    @SerializedName("bank_name")
    private val bankName: String = "",

    @SerializedName("branch")
    private val agency: String = "",

    @SerializedName("account_number")
    private val accountNumber: String = "",

    @SerializedName("check_digit")
    private val accountDigit: String = ""
)

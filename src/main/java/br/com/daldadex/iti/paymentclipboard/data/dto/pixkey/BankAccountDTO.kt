/*
 * Gson model of a pix key owner's bank account; every property is nullable, and the mapper turns
 * each null into an empty string.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

/**
 * Id, number and digit also read their alternate snake_case names; Gson writes only the first
 * listed name.
 */
data class BankAccountDTO(

    @SerializedName(
        value = "accountId",
        alternate = ["account_id"]
    )
    val id: String?,

    @SerializedName("bank")
    val bank: String?,

    @SerializedName("branch")
    val branch: String?,

    @SerializedName(
        value = "number",
        alternate = ["account_number"]
    )
    val number: String?,

    @SerializedName(
        value = "digit",
        alternate = ["check_digit"]
    )
    val digit: String?,

    @SerializedName("account_type")
    val accountType: String?,

    @SerializedName("opening_date")
    val openingDate: String?,

    @SerializedName("bank_name")
    val bankName: String?
)

/*
 * Holds a bank account as Gson reads it from JSON, with each field bound by SerializedName to its
 * wire key, several of which are Portuguese and differ from the property name.
 */
package com.daldadex.iti.common.data.qrcode.model

import com.google.gson.annotations.SerializedName

internal data class BankAccountDTO(
    @SerializedName("bank")
    val bank: String,
    @SerializedName("tipo_conta")
    val accountType: String,
    @SerializedName("nome_instituicao")
    val institutionName: String,
    @SerializedName("branch")
    val branch: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("check_digit")
    val checkDigit: String,
    @SerializedName("ispb")
    val ispb: String,
)

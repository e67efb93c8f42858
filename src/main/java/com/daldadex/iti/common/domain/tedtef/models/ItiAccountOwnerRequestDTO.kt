/*
 * Carries a CPF/CNPJ, account number and check digit as the Gson-serialized body of an
 * account-owner lookup.
 */
package com.daldadex.iti.common.domain.tedtef.models

import com.google.gson.annotations.SerializedName

data class ItiAccountOwnerRequestDTO(
    @SerializedName("cpfCnpj") val cpfCnpj: String,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("checkDigit") val checkDigit: String
)

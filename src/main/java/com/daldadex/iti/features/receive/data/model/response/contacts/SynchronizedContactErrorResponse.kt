/*
 * Gson model wrapping one bank account read from the key bankaccount, written without the
 * underscore used in HolderInfoDataResponse's bank_account.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.BankAccountData

data class SynchronizedContactErrorResponse(
    @SerializedName("bankaccount") val bankAccount: BankAccountData = BankAccountData(),
)

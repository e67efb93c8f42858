/*
 * Gson model for a holder's name, type and bank account, where the nested account defaults to an
 * empty BankAccountData instead of null.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.BankAccountData

data class HolderInfoDataResponse(
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("bank_account") val bankAccount: BankAccountData = BankAccountData()
)

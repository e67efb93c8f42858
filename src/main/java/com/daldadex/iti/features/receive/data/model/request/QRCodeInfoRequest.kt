/*
 * Gson request body that holds only a bank account, which defaults to an empty BankAccountData but
 * may be set to null.
 */
package com.daldadex.iti.features.receive.data.model.request

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.BankAccountData

data class QRCodeInfoRequest(
    @SerializedName("bank_account")
    val bankAccount: BankAccountData? = BankAccountData()
)

/*
 * Identifies the paying party by its bank account under the bankaccount key, and both charge
 * requests use it.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.BankAccountData

data class SourceHolderRequest(
    @SerializedName("bankaccount")
    private val bankAccount: BankAccountData = BankAccountData()
)

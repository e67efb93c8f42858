/*
 * Names one charge recipient by bank account, sent under the bankaccount key; type and amount
 * default to null when not given.
 */
package com.daldadex.iti.features.receive.data.model.request.contacts

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.receive.data.model.BankAccountData

data class DestinationHolderRequest(
    @SerializedName("bankaccount")
    private val bankAccount: BankAccountData = BankAccountData(),
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("amount")
    private val amount: Double? = null
)

/*
 * Gson model of the payer; like the destination holder it reads the lowercase bankaccount key, but
 * it has no key field.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName

data class SourceHolderOpenFinanceResponse(
    @SerializedName("bankaccount")
    val bankAccount: BankAccountOpenFinanceResponse? = null,
    @SerializedName("documentNumber")
    val documentNumber: String? = null,
    @SerializedName("name")
    val name: String? = null
)

/*
 * Gson model of the payee in an Open Finance response; its JSON key bankaccount is all lowercase,
 * and key later becomes the Pix key value.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName

data class DestinationHolderOpenFinanceResponse(
    @SerializedName("bankaccount")
    val bankAccount: BankAccountOpenFinanceResponse? = null,
    @SerializedName("documentNumber")
    val documentNumber: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("name")
    val name: String? = null,
)

/*
 * Holds the bank name nested under a holder's lowercase bankaccount JSON object.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName

data class BankAccountOpenFinanceResponse(
    @SerializedName("bankName")
    val bankName: String? = null
)

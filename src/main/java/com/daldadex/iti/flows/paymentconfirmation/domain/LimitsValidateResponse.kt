/*
 * Holds the transaction info and single-limit flag that Gson reads from a limit-validation reply;
 * every field has a default.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

import com.google.gson.annotations.SerializedName

data class LimitsValidateResponse(
    @SerializedName("transaction")
    val transactionInfo: TransactionVO = TransactionVO(),
    @SerializedName("has_single_limit")
    val hasSingleLimit: Boolean = false
)

package br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Tells the server which step of the automatic/minimum debit flow the user completed.
 */
data class NotifyFlowAutomaticDebitMinimumRequest(
    @SerializedName("flow")
    val flow: String,
    @SerializedName("step")
    val step: String,
)

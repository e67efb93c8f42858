/*
 * Holds the details lookup result. Gson fills each field from the JSON key named in its
 * annotation, and dueDay stays a string.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model

import com.google.gson.annotations.SerializedName

data class AutomaticDebitDetailResponse(
    @SerializedName("enable") val isEnable: Boolean,
    @SerializedName("dueDay") val dueDay: String,
    @SerializedName("paused") val isPaused: Boolean,
    @SerializedName("invoiceIsDueToday") val isInvoiceIsDueToday: Boolean
)

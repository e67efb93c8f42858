/*
 * Gson model of the due-day change reply. The view mapper reads dueDay, nextDueDate and
 * nextStatementsData and keeps the dates as strings.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model

import com.google.gson.annotations.SerializedName

data class ChangeDueDayResponse(
    @SerializedName("dueDay")
    val dueDay: Int,
    @SerializedName("bestTransactionDay")
    val bestTransactionDay: Int,
    @SerializedName("nextDueDate")
    val nextDueDate: String,
    @SerializedName("nextStatementsData")
    val nextStatementsData: List<StatementsData>,
)

/*
 * Gson model of one upcoming statement, holding its due date and best transaction date as text.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model

import com.google.gson.annotations.SerializedName

data class StatementsData(
    @SerializedName("dueDate")
    val dueDate: String,
    @SerializedName("bestTransactionDate")
    val bestTransactionDate: String
)

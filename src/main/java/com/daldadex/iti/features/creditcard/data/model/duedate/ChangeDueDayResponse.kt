/*
 * Holds the reply to a due-day change: new due day and best transaction day as numbers, next due
 * date as text, and upcoming statement dates.
 */
package com.daldadex.iti.features.creditcard.data.model.duedate

import com.google.gson.annotations.SerializedName

data class ChangeDueDayResponse(

    @SerializedName(value = "dueDay")
    val dueDay: Int,

    @SerializedName(value = "bestTransactionDay")
    val bestTransactionDay: Int,

    @SerializedName(value = "nextDueDate")
    val nextDueDate: String,

    @SerializedName(value = "nextStatementsData")
    val nextStatementsData: List<StatementsData>
)

package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** An outstanding invoice that an agreement settles. */
data class StatementOutstandingInvoice(
    @SerializedName("statementId") val statementId: String,
    @SerializedName("monthName") val monthName: String?,
    @SerializedName("totalDueAmount") val totalDueAmount: String?,
    @SerializedName("dueDate") val dueDate: String?
)

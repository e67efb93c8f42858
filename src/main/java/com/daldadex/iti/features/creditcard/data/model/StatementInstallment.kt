package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** An invoice that can be paid in installments. */
data class StatementInstallment(
    @SerializedName("statementId") val statementId: String,
    @SerializedName("totalDueAmount") val totalDueAmount: String?,
    @SerializedName("dueDate") val dueDate: String?
)

package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** The bank slip issued to pay the invoice. */
data class CardBankslipResponse(
    @SerializedName("digitableLine") val digitableLine: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("dueDate") val dueDate: String
)

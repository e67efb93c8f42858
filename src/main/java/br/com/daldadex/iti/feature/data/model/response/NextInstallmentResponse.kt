package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** An installment still to pay. */
data class NextInstallmentResponse(
    @SerializedName("number") val number: Int,
    @SerializedName("value") val value: Double,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("paymentScheduled") val paymentScheduled: Boolean
)

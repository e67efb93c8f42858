package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** A paid installment. */
data class PaidInstallmentResponse(
    @SerializedName("number") val number: Int,
    @SerializedName("paidValue") val paidValue: Double,
    @SerializedName("paymentDate") val paymentDate: String
)

package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** The installment of a contract that is due now. */
data class CurrentInstallmentResponse(
    @SerializedName("number") val number: Int,
    @SerializedName("value") val value: Double,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("hasBankSlip") val hasBankSlip: Boolean,
    @SerializedName("bankSlipAvailableDays") val bankSlipAvailableDays: Int?,
    @SerializedName("digitableLine") val digitableLine: String?
)

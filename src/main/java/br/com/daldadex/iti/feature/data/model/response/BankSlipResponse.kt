package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** A bank slip of an after-sales answer. */
data class BankSlipResponse(
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("digitableLine") val digitableLine: String,
    @SerializedName("value") val value: Double
)

package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** One installment option of a machine's price. */
data class InstallmentResponse(
    @SerializedName("value") val value: Double = 0.0,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("is_selected") val isSelected: Boolean = false
)

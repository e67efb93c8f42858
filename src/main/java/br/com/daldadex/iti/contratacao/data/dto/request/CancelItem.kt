package br.com.daldadex.iti.contratacao.data.dto.request

import com.google.gson.annotations.SerializedName

/** The technology (machine) an order cancellation returns. */
data class CancelItem(
    @SerializedName("type") val type: String,
    @SerializedName("quantity") val quantity: Int = 1
)

package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** One benefit line of a card. */
data class LabelBenefitsResponse(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("label") val label: String? = null
)

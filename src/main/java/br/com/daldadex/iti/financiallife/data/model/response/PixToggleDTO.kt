package br.com.daldadex.iti.financiallife.data.model.response

import com.google.gson.annotations.SerializedName

/** Whether the pix flow is on; null counts as on. */
data class PixToggleDTO(
    @SerializedName("enabled") val enabled: Boolean?
)

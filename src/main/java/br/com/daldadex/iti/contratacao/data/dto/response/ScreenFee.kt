package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The fees block of the offer screen. */
data class ScreenFee(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)

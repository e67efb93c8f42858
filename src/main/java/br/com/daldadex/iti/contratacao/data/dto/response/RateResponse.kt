package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The rate a payment link charges. */
data class RateResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null
)

package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The payment link block of the offer screen. */
data class ScreenPaymentLinkInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)

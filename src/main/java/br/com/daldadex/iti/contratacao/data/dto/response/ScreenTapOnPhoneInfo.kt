package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** The tap on phone block of the offer screen. */
data class ScreenTapOnPhoneInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)

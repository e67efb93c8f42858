package br.com.daldadex.iti.itimania.data.dto

import com.google.gson.annotations.SerializedName

/** One block of the terms (or of the FAQ): a title, a subtitle or a text. */
data class TermsDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("text") val text: String? = null
)

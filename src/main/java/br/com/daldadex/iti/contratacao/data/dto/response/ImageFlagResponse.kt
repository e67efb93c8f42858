package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** A card brand image of an offer, by position. */
data class ImageFlagResponse(
    @SerializedName("position") val position: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("label") val label: String? = null
)

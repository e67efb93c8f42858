/*
 * Information block holding two strings, read from the image and text keys.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterInformationDTO(
    @SerializedName("image") val image: String,
    @SerializedName("text") val text: String
)

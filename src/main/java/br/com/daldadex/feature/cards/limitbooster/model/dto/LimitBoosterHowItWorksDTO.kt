/*
 * Optional how-it-works content: a title, a list of titled sections and the button text as a
 * string.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterHowItWorksDTO(
    @SerializedName("title") val title: String,
    @SerializedName("section") val section: List<LimitBoosterHowItWorksSectionDTO>,
    @SerializedName("button") val button: String
)

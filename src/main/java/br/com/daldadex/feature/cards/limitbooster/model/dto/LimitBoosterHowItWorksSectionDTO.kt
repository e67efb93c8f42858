/*
 * One how-it-works section: a title with its content as a list of strings.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterHowItWorksSectionDTO(
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: List<String>
)

/*
 * Progress block for a mission, with title, description and an integer percentage.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterProgressDTO(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("percentageValue") val percentageValue: Int = 0
)

/*
 * Header block: screenTitle and subtitle are plain strings, while title is a nested
 * LimitBoosterTitleDTO object.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterHeaderDTO(
    @SerializedName("screenTitle") val screenTitle: String,
    @SerializedName("title") val title: LimitBoosterTitleDTO,
    @SerializedName("subtitle") val subtitle: String
)

package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

/**
 * One task of a mission. status and image are names the converter maps to its types.
 */
data class LimitBoosterTaskDTO(
    @SerializedName("status") val status: String,
    @SerializedName("image") val image: String,
    @SerializedName("description") val description: String,
    @SerializedName("remainingValueText") val remainingValueText: String,
    @SerializedName("remainingValue") val remainingValue: String
)

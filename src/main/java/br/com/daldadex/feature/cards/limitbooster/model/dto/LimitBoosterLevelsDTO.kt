/*
 * One level: an active flag, its progress summary and its missions.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterLevelsDTO(
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("levelProgress") val levelProgress: LimitBoosterLevelProgressDTO,
    @SerializedName("missions") val missions: List<LimitBoosterMissionDTO>
)

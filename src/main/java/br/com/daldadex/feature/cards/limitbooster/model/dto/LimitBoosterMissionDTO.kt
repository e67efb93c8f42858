/*
 * One mission inside a level: an active flag, a progress block and its task list.
 */
package br.com.daldadex.feature.cards.limitbooster.model.dto

import com.google.gson.annotations.SerializedName

data class LimitBoosterMissionDTO(
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("missionProgress") val missionProgress: LimitBoosterProgressDTO,
    @SerializedName("tasks") val tasks: List<LimitBoosterTaskDTO>
)

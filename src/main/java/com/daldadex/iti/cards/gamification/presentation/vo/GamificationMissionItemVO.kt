/*
 * Holds one mission item's display data, with titles, image, status types and optional detail
 * text; only styleTextMission can be reassigned after construction.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.type.MissionType

data class GamificationMissionItemVO(
    val order: Int,
    val missionTitle: String,
    val missionModalTitle: String,
    val missionImage: Int,
    var styleTextMission: StyleTextMissionItemVO,
    val statusTitle: String?,
    val valueTitle: String?,
    val missionType: MissionType,
    val percentageCompleted: Float?,
    val gameStatus: AchievementStatusType,
    val achievementStatus: AchievementStatusType,
    val missionDetailsTitle: String?,
    val missionDetailsCurrentValue: String?,
    val missionDetailsTotalValue: String?,
    val missionDetailsDescription: String?,
    val missionDetailsPeriod: String?,
    val sharedPreferencesKey: String
)

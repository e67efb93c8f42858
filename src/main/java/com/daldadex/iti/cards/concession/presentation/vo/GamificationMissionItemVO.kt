/*
 * Holds the display data for one gamification mission: title, image and status text for the list
 * card, plus nullable detail fields for its detail view. The class is only a data holder. Its
 * single var, styleTextMission, lets the status styling be replaced after creation.
 */
package com.daldadex.iti.cards.concession.presentation.vo

import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.model.type.MissionType

/**
 * As a data class, equals, hashCode and copy cover all twenty constructor fields, including the
 * nullable mission details values.
 */
data class GamificationMissionItemVO(
    val order:Int,
    val missionTitle: String,
    val missionModalTitle: String,
    val missionImage: Int,
    val missionDetailsImage: Int?,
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
    val missionDetailsPercentageValue: Float?,
    val missionDetailsProgressTitle: String?,
    val missionDetailsProgressSubtitle: String?,
    val missionDetailsDescription: String?,
    val missionDetailsPeriod: String?
)

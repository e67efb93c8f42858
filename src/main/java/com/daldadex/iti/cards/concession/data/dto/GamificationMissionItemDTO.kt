package com.daldadex.iti.cards.concession.data.dto

import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.model.type.MissionType

/**
 * One mission: progress is a percentage (100 is complete); progressRemaining is what is left of its
 * period; the details fill the mission's modal.
 */
data class GamificationMissionItemDTO(
    val order: Int,
    val title: String,
    val type: MissionType,
    val status: AchievementStatusType,
    val progress: Float,
    val progressRemaining: Float?,
    val statusTitle: String?,
    val valueTitle: String?,
    val detailsTitle: String?,
    val detailsCurrentValue: String?,
    val detailsTotalValue: String?,
    val detailsProgressTitle: String?,
    val detailsProgressSubtitle: String?,
    val detailsDescription: String?,
    val detailsPeriod: String?
)

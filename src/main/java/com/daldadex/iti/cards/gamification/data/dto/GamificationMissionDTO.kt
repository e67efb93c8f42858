package com.daldadex.iti.cards.gamification.data.dto

import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.type.FooterIconType
import com.daldadex.iti.cards.gamification.domain.type.MissionType

/**
 * One month (tab) of missions.
 */
data class GamificationMissionDTO(
    val order: Int,
    val title: String,
    val startDate: String,
    val endDate: String,
    val footerIconType: FooterIconType,
    val footerTitle: String,
    val items: List<GamificationMissionItemDTO>
)

/**
 * One mission of a month, with the texts of its card and of its details sheet.
 */
data class GamificationMissionItemDTO(
    val order: Int,
    val title: String,
    val type: MissionType,
    val status: AchievementStatusType,
    val statusTitle: String? = null,
    val valueTitle: String? = null,
    val percentage: Float? = null,
    val detailsTitle: String? = null,
    val currentValue: String? = null,
    val totalValue: String? = null,
    val description: String? = null,
    val period: String? = null
)

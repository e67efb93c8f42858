/*
 * Groups one mission's date range, title and footer, typed by FooterIconType, with the list of its
 * mission items; every property is read-only.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

import com.daldadex.iti.cards.gamification.domain.type.FooterIconType

data class GamificationLimitMissionVO(
    val order: Int,
    val startDate: String,
    val endDate: String,
    val missionTitle: String,
    val footerIconType: FooterIconType,
    val footerTitle: String,
    val missionsItems: List<GamificationMissionItemVO>
)

/*
 * Information item that combines a styled tag value object, a status text and an achievement
 * status type, so one entry carries both display text and status category.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.presentation.vo.StyleTextMissionItemVO

data class ConcessionItemInformativeTag(
    val informativeTag: StyleTextMissionItemVO,
    val textStatus: String,
    val statusType: AchievementStatusType
) : GamificationConcessionInformationItemVO()

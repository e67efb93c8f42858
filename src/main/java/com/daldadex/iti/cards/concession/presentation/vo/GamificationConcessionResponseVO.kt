package com.daldadex.iti.cards.concession.presentation.vo

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType

/**
 * The game as the concession screen shows it, with the screen to open over it (onboarding, then the
 * income screens).
 */
data class GamificationConcessionResponseVO(
    val gameTitle: String,
    val gameLevel: GamificationConcessionLevelVO,
    val footerList: List<IdsActionDataItem>,
    val achievementStatus: AchievementStatusType,
    val onboardMessages: OnboardVO,
    val shouldShowOnboard: Boolean,
    val shouldShowIncomeSuccess: Boolean,
    val shouldShowIncomeRestart: Boolean
)

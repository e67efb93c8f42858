/*
 * Top-level view data for the limit game: the game's identity and status, one
 * GamificationLimitLevelVO holding the missions, footer actions, and six shouldShow flags.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.type.GameType

data class GamificationLimitResponseVO(
    val gameName: GameType,
    val gameTitle: String,
    val gameSubtitle: String,
    val finished: Boolean,
    val gameLevel: GamificationLimitLevelVO,
    val footerList: List<IdsActionDataItem>,
    val achievementStatus: AchievementStatusType,
    var shouldShowOnboard: Boolean,
    var shouldShowFirstMonthSuccess: Boolean,
    var shouldShowSecondGameSuccess: Boolean,
    var shouldShowFirstGameSuccess: Boolean,
    var shouldShowGameIsFailed: Boolean,
    var shouldShowEndgame: Boolean
)

/*
 * Models navigation events as a sealed set: Empty means nothing is pending, GoToEndgame carries no
 * data, and each other case carries the view object its destination screen needs, so an exhaustive
 * `when` must handle every case.
 */
package com.daldadex.iti.cards.gamification.core.navigationstate

import com.daldadex.iti.cards.gamification.presentation.vo.FirstMonthCompletedVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationCompletedVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationFailedVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO
import com.daldadex.iti.cards.gamification.presentation.vo.OnboardingVO

sealed class NavigationState {
    object Empty : NavigationState()
    object GoToEndgame : NavigationState()
    /**
     * GoToBottomSheet is a plain class, so two instances holding the same mission are never equal,
     * while the data-class cases compare by payload.
     */
    class GoToBottomSheet(val mission: GamificationMissionItemVO) : NavigationState()
    data class GoToOnboard(
        val onboardData: OnboardingVO,
    ) : NavigationState()
    data class GoToFirstGameSuccess(
        val firstGameSuccess: GamificationCompletedVO,
    ) : NavigationState()

    data class GoToGameSuccess(
        val gamificationCompleted: GamificationCompletedVO,
    ) : NavigationState()

    data class GoToGameFailed(
        val gamificationFailed: GamificationFailedVO,
    ) : NavigationState()

    data class GoToFirstMonth(
        val firstMonthCompletedVO: FirstMonthCompletedVO,
    ) : NavigationState()
}

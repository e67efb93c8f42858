package com.daldadex.iti.cards.concession.core.navigationstate

import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO
import com.daldadex.iti.cards.concession.presentation.vo.OnboardVO
import kotlinx.coroutines.flow.MutableStateFlow

sealed class NavigationState {
    object Empty : NavigationState()
    object GoToGameSuccess : NavigationState()
    object GoToGameFailed : NavigationState()
    data class GoToGameMissionIncomeSuccess(val mission: GamificationMissionItemVO) : NavigationState()
    data class GoToGameMissionIncomeRestart(val mission: GamificationMissionItemVO) : NavigationState()
    data class GoToOnboard(val onboard: OnboardVO) : NavigationState()
    data class GoToBottomSheet(val missionItem: GamificationMissionItemVO) : NavigationState()
}

/**
 * Publishes the state once, then sets the flow back to Empty, so the same state can be posted again.
 */
fun MutableStateFlow<NavigationState>.postNavigation(state: NavigationState) {
    value = state
    value = NavigationState.Empty
}

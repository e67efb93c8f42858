/*
 * Drives the gamification limit screen. On creation it collects the limit use case's flow on the
 * injected dispatcher (IO by default) and publishes each result as a success view state. From the
 * same result it then derives one navigation target. Two state flows are shared with the UI:
 * screen content, which starts in loading, and navigation, which starts empty. Mission taps can
 * also push a bottom-sheet navigation state, and the mission-animation check and mark calls pass
 * straight through to their use cases.
 */
package com.daldadex.iti.cards.gamification.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldadex.iti.cards.gamification.core.navigationstate.NavigationState
import com.daldadex.iti.cards.gamification.core.navigationstate.emitState
import com.daldadex.iti.cards.gamification.core.viewstate.ViewState
import com.daldadex.iti.cards.gamification.core.viewstate.asViewState
import com.daldadex.iti.cards.gamification.domain.factory.GamificationLimitFactory
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.usecases.GamificationLimitUseCase
import com.daldadex.iti.cards.gamification.domain.usecases.NeedShowMissionAnimationUseCase
import com.daldadex.iti.cards.gamification.domain.usecases.ShowedMissionAnimationUseCase
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitResponseVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn

class GamificationLimitViewModel(
    private val gamificationLimitUseCase: GamificationLimitUseCase,
    private val needShowMissionAnimationUseCase: NeedShowMissionAnimationUseCase,
    private val showedMissionAnimationUseCase: ShowedMissionAnimationUseCase,
    private val factory: GamificationLimitFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val mutableViewState: MutableStateFlow<ViewState<GamificationLimitResponseVO>> =
        MutableStateFlow(ViewState.OnLoading)
    val viewState: StateFlow<ViewState<GamificationLimitResponseVO>> = mutableViewState

    private val mutableNavigationState = MutableStateFlow<NavigationState>(NavigationState.Empty)
    val navigationState: StateFlow<NavigationState> = mutableNavigationState

    /**
     * Loading starts as soon as the model is built, so the UI never needs to trigger the first
     * fetch.
     */
    init {
        fetchGamificationLimit()
    }

    /**
     * Returns the launched Job. Calling it again starts another collection beside any that is
     * still running, and both write to the same two flows.
     */
    fun fetchGamificationLimit() = viewModelScope.launch {
        gamificationLimitUseCase()
            .flowOn(dispatcher)
            .asViewState(viewState = mutableViewState).collect {
                // The success state is set before the navigation target is computed from the same
                // response.
                mutableViewState.value = ViewState.OnSuccess(it)
                navigateToState(it)
            }
    }

    fun onMissionClicked(mission: GamificationMissionItemVO) {
        // Missions with no details title, or shown as failed, never open the bottom sheet.
        if (mission.missionDetailsTitle.isNullOrEmpty() || mission.styleTextMission.isFailed) {
            return
        }

        mutableNavigationState.emitState(NavigationState.GoToBottomSheet(mission))
    }

    /**
     * Branches are checked in order and the first true flag wins. A response with both
     * shouldShowEndgame and shouldShowOnboard true yields GoToEndgame, and its onboarding message
     * is never used. When no flag is true, Empty is still emitted.
     */
    private fun navigateToState(response: GamificationLimitResponseVO) =
        when {
            response.shouldShowEndgame -> NavigationState.GoToEndgame
            response.shouldShowOnboard -> NavigationState.GoToOnboard(response.gameLevel.onboardingMessage)
            response.shouldShowFirstMonthSuccess -> NavigationState.GoToFirstMonth(
                response.gameLevel.firstMonthCompletedMessage
            )

            response.shouldShowSecondGameSuccess -> NavigationState.GoToGameSuccess(
                response.gameLevel.completeMessage
            )

            response.shouldShowFirstGameSuccess -> NavigationState.GoToFirstGameSuccess(
                response.gameLevel.completeMessage
            )

            response.shouldShowGameIsFailed -> NavigationState.GoToGameFailed(
                response.gameLevel.failedMessage
            )

            else -> NavigationState.Empty
        }.also {
            mutableNavigationState.emitState(it)
        }

    /**
     * The result depends on the key and both statuses together. The model keeps no state of its
     * own about which animations ran.
     */
    fun shouldShowMissionAnimation(
        key: String,
        gameStatus: AchievementStatusType,
        missionStatus: AchievementStatusType
    ): Boolean {
        return needShowMissionAnimationUseCase(key, gameStatus, missionStatus)
    }

    /**
     * Recording goes only through the use case, so a later shouldShowMissionAnimation call with
     * this key reflects whatever that use case stored.
     */
    fun markMissionAnimationShown(key: String) {
        showedMissionAnimationUseCase(key)
    }
}

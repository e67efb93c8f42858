/*
 * Loads concession data as soon as the view model is created, publishes it as a view state, and
 * turns each loaded result into one navigation target. The use case flow runs on the injected
 * dispatcher, which is IO by default. Each emitted value becomes OnSuccess and is then passed to
 * resolveNavigation. The income success and restart screens store the first mission, so the screen
 * can later call showPendingMission to open that mission's bottom sheet once.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldadex.iti.cards.concession.core.navigationstate.NavigationState
import com.daldadex.iti.cards.concession.core.navigationstate.postNavigation
import com.daldadex.iti.cards.concession.core.viewstate.ViewState
import com.daldadex.iti.cards.concession.core.viewstate.toViewStateFlow
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.usecase.FetchConcessionUseCase
import com.daldadex.iti.cards.concession.presentation.vo.GamificationConcessionResponseVO
import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GamificationConcessionViewModel(
    private val fetchConcessionUseCase: FetchConcessionUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * Starts as OnLoading, so observers see a loading state before the init fetch emits anything.
     */
    private val mutableConcessionState =
        MutableStateFlow<ViewState<GamificationConcessionResponseVO>>(ViewState.OnLoading)
    val concessionState: StateFlow<ViewState<GamificationConcessionResponseVO>> =
        mutableConcessionState

    private val mutableNavigationState = MutableStateFlow<NavigationState>(NavigationState.Empty)
    val navigationState: StateFlow<NavigationState> = mutableNavigationState

    /**
     * Only the income success and restart branches set this, and showPendingMission clears it
     * after opening it, so each stored mission opens at most once.
     */
    private var pendingMission: GamificationMissionItemVO? = null

    /**
     * The fetch starts on construction; calling fetchGameConcession again launches another
     * collection that writes into the same two states.
     */
    init {
        fetchGameConcession()
    }

    fun fetchGameConcession() {
        viewModelScope.launch {
            // flowOn moves only the upstream use case work onto the dispatcher, while collection
            // stays in viewModelScope's context.
            fetchConcessionUseCase
                .execute()
                .flowOn(dispatcher)
                .toViewStateFlow(mutableConcessionState)
                .collect {
                    mutableConcessionState.value = ViewState.OnSuccess(it)
                    resolveNavigation(it)
                }
        }
    }

    fun showMissionBottomSheet(mission: GamificationMissionItemVO) {
        // A mission with a null or empty details title opens nothing, and one with a title still
        // needs a style that is not hidden before the sheet is posted.
        if (!mission.missionDetailsTitle.isNullOrEmpty()) {
            with(mission.styleTextMission) {
                if (isHidden()) return
            }
            mutableNavigationState.postNavigation(
                NavigationState.GoToBottomSheet(mission)
            )
        }
    }

    fun showPendingMission() {
        pendingMission?.let {
            // Assigns the state directly instead of using postNavigation, then clears the mission
            // so a second call does nothing.
            mutableNavigationState.value = NavigationState.GoToBottomSheet(it)
            pendingMission = null
        }
    }

    private fun resolveNavigation(vo: GamificationConcessionResponseVO) {
        mutableNavigationState.postNavigation(
            when {
                vo.shouldShowOnboard -> NavigationState.GoToOnboard(vo.onboardMessages)
                vo.shouldShowIncomeSuccess -> {
                    pendingMission = vo.gameLevel.missions.firstOrNull()
                    NavigationState.GoToGameMissionIncomeSuccess(pendingMission!!)
                }
                vo.shouldShowIncomeRestart -> {
                    pendingMission = vo.gameLevel.missions.firstOrNull()
                    NavigationState.GoToGameMissionIncomeRestart(pendingMission!!)
                }
                vo.achievementStatus == AchievementStatusType.SUCCESS ->
                    NavigationState.GoToGameSuccess
                vo.achievementStatus == AchievementStatusType.FAILED ->
                    NavigationState.GoToGameFailed
                else -> NavigationState.Empty
            }
        )
    }
}

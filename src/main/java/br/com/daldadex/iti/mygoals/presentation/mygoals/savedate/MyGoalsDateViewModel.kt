/*
 * Backs the screen that sets a goal's target date. setGoal must run before updateMyGoals;
 * otherwise the update does nothing. updateMyGoals writes the date onto the held goal, sends it
 * through the update use case, and publishes loading, error or success into uiState. fragmentState
 * is a separate flow that the screen sets through updateFragmentState. Retry counting comes from
 * an embedded RetryDelegateImpl, so this ViewModel can act as the delegate for the error
 * extension.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savedate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsTwoActionAnalytics
import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.update.MyGoalsUpdateUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyGoalsDateViewModel(
    private val updateUseCase: MyGoalsUpdateUseCase,
    private val currentDateUseCase: MyGoalsCurrentDateUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    private var analytics: MyGoalsTwoActionAnalytics? = null
    fun getAnalytics(): MyGoalsTwoActionAnalytics? = analytics
    fun setAnalytics(analytics: MyGoalsTwoActionAnalytics?) {
        this.analytics = analytics
    }

    private var goal: MyGoalsGoalV0? = null
    fun setGoal(goal: MyGoalsGoalV0?) {
        this.goal = goal
    }

    /**
     * Holds ShowCreatedFlow until updateFragmentState replaces it.
     */
    private val _fragmentState = MutableStateFlow<MyGoalsFragmentState>(MyGoalsFragmentState.ShowCreatedFlow())
    val fragmentState: StateFlow<MyGoalsFragmentState> = _fragmentState

    /**
     * Stays StateEmptyData until the first update emits.
     */
    private val _uiState = MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>(StateEmptyData())
    val uiState: StateFlow<MyGoalsState<MyGoalsGoalV0>> = _uiState

    fun updateFragmentState(fragmentState: MyGoalsFragmentState) {
        _fragmentState.value = fragmentState
    }

    fun getCurrentDate(): String {
        return currentDateUseCase.getCurrentDate()
    }

    fun updateMyGoals(targetData: String): Job = viewModelScope.launch {
        // With a null goal the coroutine ends without emitting any state.
        goal?.let { goalValue ->
            goalValue.goalTargetDate = targetData

            updateUseCase.updateGoal(goalValue)
                .onStart {
                    // Runs when collection starts, so loading appears before the request produces
                    // anything.
                    _uiState.value = StateLoading()
                }
                .catch { error ->
                    _uiState.value = StateError(error.toFailure())
                }
                .collect { response ->
                    _uiState.value = StateSuccess(response.toGoalVO())
                }
        }
    }
}

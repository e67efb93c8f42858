/*
 * Gives the UI layer a cached goal, its active scheduler and lists of detail options. It reads and
 * writes the goal held by EditSchedulersCacheUseCase, converting between the BO and V0 forms on
 * every access. Scheduler edits run in viewModelScope. Their progress goes out through a state
 * flow that starts as StateEmptyData, then moves to loading and then success or error. Retry
 * behaviour is delegated to RetryDelegateImpl.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.details.MyGoalsGoalDetailsUserCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.EditSchedulersCacheUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditStatusUseCase
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.extensions.findActiveScheduler
import br.com.daldadex.iti.mygoals.presentation.mapper.toGoalBO
import br.com.daldadex.iti.mygoals.presentation.mapper.toGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter.DetailsAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

internal class MyGoalsDetailsViewModel(
    private val useCaseDetails: MyGoalsGoalDetailsUserCase,
    private val userCaseSchedulers: MyGoalsSchedulersEditStatusUseCase,
    private val editSchedulersCacheUseCase: EditSchedulersCacheUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Only editGoalSchedulers writes this flow; callers get a read-only view through getState.
     */
    private var state: MutableStateFlow<MyGoalsState<GoalSchedulersVO>> =
        MutableStateFlow(StateEmptyData())

    /**
     * Maps the cached goal on every call, so later cache updates are seen; returns null when
     * nothing is cached.
     */
    fun getCachedGoal(): MyGoalsGoalV0? =
        editSchedulersCacheUseCase.getCachedGoal()?.toGoalV0()

    /**
     * A null goal, or a null mapping result, leaves the cache as it was.
     */
    fun cacheGoal(goal: MyGoalsGoalV0?) {
        goal?.toGoalBO()?.let { editSchedulersCacheUseCase.setCachedGoal(it) }
    }

    fun getState(): StateFlow<MyGoalsState<GoalSchedulersVO>> = state

    /**
     * Returns null when no goal is cached or its scheduler list is null or empty. Otherwise
     * returns the active scheduler's isSchedules, which is null when getActiveScheduler yields
     * null.
     */
    fun getSchedulerFlag(): Boolean? =
        if (getCachedGoal()?.goalSchedulers?.isNotEmpty() == true) {
            getActiveScheduler()?.isSchedules
        } else {
            null
        }

    fun getActiveScheduler(): GoalSchedulersVO? = getCachedGoal()?.goalSchedulers?.findActiveScheduler()

    /**
     * Both option lists come straight from the details use case, with no filtering here.
     */
    fun getDetailAdapters(): List<DetailsAdapterModel> = useCaseDetails.getDetailGoalOptions()

    fun getDetailAdaptersBySubtitle(schedulerSubtitle: String): List<DetailsAdapterModel> =
        useCaseDetails.getSchedulerOptions(schedulerSubtitle)

    /**
     * onStart sets StateLoading before the upstream runs, and each emitted value replaces the
     * state with StateSuccess. An upstream exception becomes StateError and ends collection. The
     * returned Job lets callers cancel, and the work also stops when viewModelScope is cleared.
     */
    fun editGoalSchedulers(goalDataVO: MyGoalsGoalV0): Job = viewModelScope.launch {
        userCaseSchedulers.editSchedulerStatus(goalDataVO)
            .onStart { state.value = StateLoading() }
            .catch { error ->
                state.value = StateError(error.toFailure())
            }
            .collect { goalsData ->
                state.value = StateSuccess(goalsData)
            }
    }

}

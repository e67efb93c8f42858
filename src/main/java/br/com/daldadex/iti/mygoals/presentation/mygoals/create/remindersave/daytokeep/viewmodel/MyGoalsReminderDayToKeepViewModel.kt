/*
 * Holds the day picker's state across view recreation: the days offered, the day chosen and the
 * draft goal. applySelectedDay writes the chosen day into the draft's scheduler. createScheduler
 * and updateScheduler then send that goal and publish the result on separate state flows. Each
 * flow moves from empty to loading to success or error.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.mapper.toGoalSchedulersVO
import br.com.daldadex.iti.mygoals.data.mapper.toSchedulersCreatedData
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersCreatedSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.MyGoalsSchedulersEditSchedulerUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.ReminderDateListUserCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO
import br.com.daldadex.iti.mygoals.presentation.extensions.firstScheduler
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The day of the month of a goal's reminder or automatic deposit: the days offered, the one
 * chosen, and the scheduler sent with it (created, or edited in the update flows).
 */
class MyGoalsReminderDayToKeepViewModel(
    private val reminderDateListUserCase: ReminderDateListUserCase,
    private val myGoalsSchedulersEditSchedulerUseCase: MyGoalsSchedulersEditSchedulerUseCase,
    private val myGoalsSchedulersCreatedSchedulerUseCase: MyGoalsSchedulersCreatedSchedulerUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Fetched from the use case once, on first access, then kept for the view model's life.
     */
    val days: List<MyGoalsSchedulerNotificationDayVO> by lazy { reminderDateListUserCase.getNotificationDays() }

    /**
     * Null until a day is tapped; while it is null, applySelectedDay leaves the scheduler as it
     * is.
     */
    var selectedDay: MyGoalsSchedulerNotificationDayVO? = null

    /** The goal as this screen leaves it: its scheduler holds the chosen day. */
    var draft: MyGoalsGoalV0? = null
        /**
         * Only updateDraft sets it, and the fragment calls that only while it is null.
         */
        private set

    /**
     * Kept separate from the update flow, so a create result never reaches the update observer and
     * the reverse.
     */
    private val createdState = MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>(StateEmptyData())
    val createdScheduler: StateFlow<MyGoalsState<MyGoalsGoalV0>> = createdState

    private val updatedState = MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>(StateEmptyData())
    val updatedScheduler: StateFlow<MyGoalsState<MyGoalsGoalV0>> = updatedState

    fun updateDraft(goal: MyGoalsGoalV0?) {
        draft = goal
    }

    /** Writes the chosen day into the draft goal's scheduler and returns the goal. */
    fun applySelectedDay(): MyGoalsGoalV0? {
        // With no draft there is nothing to send, so the result is null.
        val goal = draft ?: return null
        // With no chosen day, the draft comes back unchanged.
        val day = selectedDay ?: return goal
        val scheduler = goal.goalSchedulers.firstScheduler()
        // Replaces the whole scheduler list with one scheduler built from the day and the one
        // firstScheduler() returns, keeping its automaticDebitValue. A goal with two schedulers
        // leaves with one; when firstScheduler() gives null, the value is null. The draft is
        // changed in place, so the returned goal is the draft itself.
        goal.goalSchedulers = listOf(day.toGoalSchedulersVO(scheduler).also { it.automaticDebitValue = scheduler?.automaticDebitValue })
        return goal
    }

    fun createScheduler(goal: MyGoalsGoalV0) = viewModelScope.launch {
        // The goal is mapped to the create request data first; the edit path sends the goal as it
        // is.
        collectInto(createdState, myGoalsSchedulersCreatedSchedulerUseCase.createdScheduler(goal.toSchedulersCreatedData()))
    }

    fun updateScheduler(goal: MyGoalsGoalV0) = viewModelScope.launch {
        collectInto(updatedState, myGoalsSchedulersEditSchedulerUseCase.editScheduler(goal))
    }

    /**
     * Used by both requests so each state flow goes through the same steps; catch covers only the
     * request's flow.
     */
    private suspend fun collectInto(state: MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>, request: Flow<MyGoalsGoalV0>) {
        request
            .onStart { state.value = StateLoading() }
            .catch { state.value = StateError(it.toFailure()) }
            .collect { state.value = StateSuccess(it) }
    }
}

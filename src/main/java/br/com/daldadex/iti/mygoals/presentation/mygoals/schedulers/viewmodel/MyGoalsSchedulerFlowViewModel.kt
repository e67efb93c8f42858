/*
 * Holds the state for a goal scheduler flow: it loads a monthly-saving simulation into a private
 * field and picks the next fragment state from the current one. fetchMyGoalsToSimuSaveMonthly
 * fills simu in the background, so getSimu returns null until the flow first emits.
 * applySchedulerFlow writes state, which callers then read.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.schedulers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsAutomaticDebitEditFlowFragmentAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsCreatedUpdate
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsEdit
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCurrentDateUseCase
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsSimuToSaveMonthlyUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyGoalsSchedulerFlowViewModel(
    private val toSaveMonthlyUseCase: MyGoalsSimuToSaveMonthlyUseCase,
    private val currentDateUseCase: MyGoalsCurrentDateUseCase
) : ViewModel() {
    /**
     * Public mutable holders that nothing in this class reads or writes; callers set and read
     * them.
     */
    var goal: MyGoalsGoalV0? = null
    var editedGoal: MyGoalsGoalV0? = null
    var state : MyGoalsFragmentState? = null
    /**
     * Holds the latest emitted simulation, or null before the first emission or after a failure.
     */
    private var simu: SimuVO? = null

    /**
     * Each call starts a new collection in viewModelScope and returns its Job so the caller can
     * join or cancel it; if calls overlap, the last emission wins.
     */
    fun fetchMyGoalsToSimuSaveMonthly(): Job {
        return viewModelScope.launch {
            toSaveMonthlyUseCase.calculationToSaveMonthlySimu()
                .onStart { }
                // a failed simulation leaves no result behind
                .catch { simu = null }.collect { simu = it }
        }
    }

    fun currentDate() = currentDateUseCase.getCurrentDate()
    fun getSimu(): SimuVO? {
        return simu
    }

    /**
     * Maps the incoming state to a new state, choosing the branch by scheduler type. For example,
     * a type other than CASHINSCHEDULER with ShowEditFlow gives ShowCreationFlowAfterDecidingLater
     * with the edit analytics. ShowEditTypeInUpdate keeps its kind and only swaps the analytics
     * object. A null or any other state falls to the created-in-update case.
     */
    fun applySchedulerFlow(state: MyGoalsFragmentState?, type: SchedulerType) {
        if (type != SchedulerType.CASHINSCHEDULER) {
           this.state =  when (state) {
                is MyGoalsFragmentState.ShowEditFlow -> MyGoalsFragmentState.ShowCreationFlowAfterDecidingLater(
                    MyGoalsReminderDayToKeepAnalyticsEdit
                )
               is MyGoalsFragmentState.ShowEditTypeInUpdate -> MyGoalsFragmentState.ShowEditTypeInUpdate(
                   MyGoalsReminderDayToKeepAnalyticsEditTypeInUpdate)
                else -> MyGoalsFragmentState.ShowCreatedInUpdate(
                    MyGoalsReminderDayToKeepAnalyticsCreatedUpdate
                )
            }
        } else {
            // The CASHINSCHEDULER branch uses the automatic-debit versions of the same three
            // cases.
            this.state = when (state) {
                is MyGoalsFragmentState.ShowEditFlow -> MyGoalsFragmentState.ShowCreationFlowAfterDecidingLaterAutomaticDebit(
                    MyGoalsAutomaticDebitEditFlowFragmentAnalytics
                )
                is MyGoalsFragmentState.ShowEditTypeInUpdate -> MyGoalsFragmentState.ShowEditTypeInUpdate(
                    MyGoalsReminderDayAutomaticEditCreatedInUpdateFlowAnalytics
                )
                else -> MyGoalsFragmentState.ShowCreatedInUpdateAutomaticDebitFlow(
                    MyGoalsReminderDayToKeepAnalyticsCreatedAutomaticDebitInUpdate
                )
            }
        }
    }
}

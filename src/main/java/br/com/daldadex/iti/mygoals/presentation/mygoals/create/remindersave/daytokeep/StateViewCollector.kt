/*
 * Passes each MyGoalsStateFlow value it receives as a flow collector straight to the fragment's
 * stateMachine through setFlow.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow

import kotlinx.coroutines.flow.FlowCollector

internal class StateViewCollector(private val fragment: MyGoalsReminderDayToKeepFragment) : FlowCollector<MyGoalsStateFlow> {
	override suspend fun emit(value: MyGoalsStateFlow) {
		fragment.stateMachine.setFlow(value)
	}
}

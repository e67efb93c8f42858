package br.com.daldadex.iti.mygoals.presentation.statemachine

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener

/**
 * View StateMachine, responsible for holding the current flow and notifying its listeners.
 */
class ViewStateMachine(
    private val viewControllerListener: List<MyGoalsStateListener>,
) {

    private var currentFlow: MyGoalsStateFlow = MyGoalsStateFlow.CreateDefaultFlow

    /**
     * Updates the state flow and notifies all listeners about the change
     * @param stateFlow The new state flow to be set
     */
    fun setFlow(stateFlow: MyGoalsStateFlow) {
        currentFlow = stateFlow
        for (listener in viewControllerListener) listener.onFlowChanged(currentFlow)
    }
}

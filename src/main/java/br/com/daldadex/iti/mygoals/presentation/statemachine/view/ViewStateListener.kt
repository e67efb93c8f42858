package br.com.daldadex.iti.mygoals.presentation.statemachine.view

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow

/**
 * The screen that a state machine drives: the setup it shows for each flow.
 */
interface ViewStateListener {
    val setups: Map<MyGoalsStateFlow, StateMachineViewSetup>
}

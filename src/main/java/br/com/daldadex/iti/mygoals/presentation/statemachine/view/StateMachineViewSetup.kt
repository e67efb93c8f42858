package br.com.daldadex.iti.mygoals.presentation.statemachine.view

/**
 * Sets a screen up for one flow.
 */
fun interface StateMachineViewSetup {
    fun show()
}

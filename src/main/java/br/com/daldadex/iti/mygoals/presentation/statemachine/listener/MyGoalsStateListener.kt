/*
 * Receives, through onFlowChanged, the MyGoalsStateFlow a screen moves to.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.listener

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow

interface MyGoalsStateListener {
    fun onFlowChanged(flow: MyGoalsStateFlow)
}

/*
 * Shows the view setup keyed by EditDefaultFlow when the flow changes to it, and does nothing for
 * any other flow.
 */
package br.com.daldadex.iti.mygoals.presentation.statemachine.controller

import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsStateFlow
import br.com.daldadex.iti.mygoals.presentation.statemachine.listener.MyGoalsStateListener
import br.com.daldadex.iti.mygoals.presentation.statemachine.view.ViewStateListener

class CreatedEditFlowController(
    private val viewState: ViewStateListener,
) : MyGoalsStateListener {

    override fun onFlowChanged(flow: MyGoalsStateFlow) {
        // A listener hears every flow change, so this early return keeps other flows' setups from
        // being shown here.
        if (flow !is MyGoalsStateFlow.EditDefaultFlow) return
        viewState.setups[flow]?.show()
    }
}

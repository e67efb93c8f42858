/*
 * Builds the save-money success state, an action tied to that state, and one standalone Event.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela Guardar Dinheiro Sucesso.
object MyGoalsSaveMoneyAnalytics {
    fun savedState(): State = MyGoalsAnalytics.createState("GuardarDinheiroSucesso")

    fun addMoneyAction(): Action =
        MyGoalsAnalytics.createAction("ColocarDinheiroSucessoGuardar", savedState())

    /**
     * This Event is made straight from its constructor with a fixed code, not through
     * MyGoalsAnalytics.
     */
    fun saveMoneyEvent(): Event = Event("m865pa")
}

package br.com.daldadex.iti.hubbillpayment.tracker

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The bill-payment hub's page and clicks, as the analytics service takes them.
 */
class HubTracker {

    private val screen = State(listOf(SECTION, PAGE))

    fun screenView(): State = screen

    /** A click on the action whose analytics value is [action]. */
    fun actionClick(action: String): Action = Action(action, "", screen)

    private companion object {
        const val SECTION = "PagarContas"
        const val PAGE = "Hub"
    }
}

package br.com.daldadex.iti.cardonfile.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Builds the register card flow's pages and actions: the page path starts with [flow] (the
 * Open Finance flow when [isOpenFinance]) and carries the session type and the logged state.
 */
class CardOnFileBaseTracker(
    private val sessionType: String,
    private val isLogged: Boolean,
    private val isOpenFinance: Boolean = false,
    private val flow: String = "CadastroCartao"
) {

    fun buildState(pageName: Array<String>, isDebug: Boolean = false): State {
        val base = if (isOpenFinance) listOf(OPEN_FINANCE, flow) else listOf(flow)
        val funnel = base + pageName + if (isDebug) listOf(DEBUG) else emptyList()
        return State(funnel = funnel, customerType = sessionType, loggedType = if (isLogged) "LG" else "NL")
    }

    fun buildAction(tag: String, pageName: Array<String>, isDebug: Boolean = false): Action =
        Action(tag, sessionType, buildState(pageName, isDebug))

    fun clickAction(tag: String, pageName: Array<String>): Action = buildAction(tag, pageName)

    fun screenViewAction(pageName: Array<String>): Action = Action(SCREEN_VIEW, sessionType, buildState(pageName))

    private companion object {
        const val OPEN_FINANCE = "OpenFinance"
        const val DEBUG = "Debug"
        const val SCREEN_VIEW = "ScreenView"
    }
}

package br.com.daldadex.iti.openfinancecentral.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The central's timeline screen and its header's back and help taps.
 */
object OPBCentralScreenTracker {
    internal const val FLOW = "CentralOpenFinance"
    internal const val CUSTOMER_TYPE = "PF"

    fun screenState() = State(listOf(FLOW, "Timeline"), CUSTOMER_TYPE)

    fun backAction() = Action("Voltar", CUSTOMER_TYPE)

    fun helpAction() = Action("Ajuda", CUSTOMER_TYPE)
}

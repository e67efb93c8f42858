/*
 * Reports a screen-view analytics event for installment selection. trackScreen calls buildState,
 * which pairs the fixed flow name with the screen name. It then attaches the customer, segment and
 * login types read from the session provider on each call, and passes the resulting State to
 * ItauAnalytics.track.
 */
package br.com.daldadex.iti.reinsertion.analytics.selectinstallment

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class SelectInstallmentsTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider,
) : SelectInstallmentsTracker {

    override fun trackScreen() {
        analytics.track(buildState(ScreenName.TELA_SELECIONAR_PARCELAS))
    }

    // Flow path, customer type, segment type, login type
    private fun buildState(screen: String): State {
        // The path sent is ["Renegociar", "TelaSelecionarParcelas"], always two levels deep.
        return State(
            listOf(FlowName.RENEGOCIAR, screen),
            sessionProvider.customerType,
            sessionProvider.segmentType,
            sessionProvider.loggedType
        )
    }
}

/**
 * These objects are private to this file, so other trackers can declare objects with the same
 * names without clashing.
 */
private object ScreenName {
    const val TELA_SELECIONAR_PARCELAS = "TelaSelecionarParcelas"
}

private object FlowName {
    const val RENEGOCIAR = "Renegociar"
}

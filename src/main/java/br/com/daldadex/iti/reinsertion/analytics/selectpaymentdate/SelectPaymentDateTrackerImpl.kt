/*
 * Reports screen-view events for the payment date step: one when the entry date is chosen and one
 * when the later installment dates are chosen. Both calls go through buildState, which puts the
 * fixed flow name before the screen name. It also attaches the session's customer, segment and
 * login types before the State is sent to ItauAnalytics.track.
 */
package br.com.daldadex.iti.reinsertion.analytics.selectpaymentdate

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class SelectPaymentDateTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider,
) : SelectPaymentDateTracker {

    override fun trackEntryDate() {
        analytics.track(buildState(ScreenName.DATA_ENTRADA))
    }

    override fun trackLaterPaymentDates() {
        analytics.track(buildState(ScreenName.DATA_DEMAIS_PARCELAS))
    }

    // Flow path, customer type, segment type, login type
    private fun buildState(screen: String): State {
        // Example: trackLaterPaymentDates sends the path ["Renegociar", "DataDemaisParcelas"].
        return State(
            listOf(FlowName.RENEGOCIAR, screen),
            sessionProvider.customerType,
            sessionProvider.segmentType,
            sessionProvider.loggedType
        )
    }
}

/**
 * Private to this file, like FlowName, so these names do not clash with the objects of the same
 * name in the other trackers.
 */
private object ScreenName {
    const val DATA_ENTRADA = "DataEntrada"
    const val DATA_DEMAIS_PARCELAS = "DataDemaisParcelas"
}

private object FlowName {
    const val RENEGOCIAR = "Renegociar"
}

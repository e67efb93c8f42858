/*
 * Reports the bank slip loading screen by passing a State, not an Action, to analytics, so no
 * action name is sent.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.getbankslip

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class GetBankSlipLoadingImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) : GetBankSlipLoadingTracker {
    override fun trackLoading() {
        analytics.track(
            createState()
        )
    }

    /**
     * Session values are read on each call, and the path is always the two listed entries.
     */
    private fun createState() =
        State(
            listOf("Renegociar", "LoadingBoleto"),
            sessionProvider.customerType,
            sessionProvider.segmentType,
            sessionProvider.loggedType
        )
}

/*
 * Sends the installment details screen's analytics: a screen view and the confirm tap. Both are
 * built on one state whose path is Renegociar then DetalhesDaParcela, carrying the session's
 * customer, segment and logged types as read at send time.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.installmentdetails

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The installment details screen's events under "Renegociar".
 */
internal class InstallmentDetailsTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) : InstallmentDetailsTracker {

    override fun trackShown() {
        analytics.track(createState())
    }

    override fun trackConfirmed() {
        // The action is named Confirmar and nests the same screen state, so it is reported under
        // that screen.
        analytics.track(Action("Confirmar", sessionProvider.customerType, createState()))
    }

    private fun createState() = State(
        listOf("Renegociar", SCREEN),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    private companion object {
        const val SCREEN = "DetalhesDaParcela"
    }
}

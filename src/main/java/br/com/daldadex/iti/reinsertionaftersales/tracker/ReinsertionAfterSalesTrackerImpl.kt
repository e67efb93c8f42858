/*
 * Turns each tracker event into one sendPage call on the host's analytics provider, both under
 * flow "Renegociar" with a fixed page name and no section, label or extra.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker

internal class ReinsertionAfterSalesTrackerImpl(
    private val analyticsProvider: ReinsertionAfterSalesAnalyticsProvider
) : ReinsertionAfterSalesTracker {


    override fun trackNoAgreements() {
        analyticsProvider.sendPage(
            flow = "Renegociar",
            page = "SemAcordos"
        )
    }
    override fun trackInstallmentsView() {
        analyticsProvider.sendPage(
            flow = "Renegociar",
            page = "TelaExtratodasParcelas",
        )
    }
}

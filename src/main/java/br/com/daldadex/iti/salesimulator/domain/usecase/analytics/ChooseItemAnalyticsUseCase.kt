/*
 * Sends item-choice analytics to the injected tracker, and tags the screen view and every event
 * with the same fixed screen name.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.analytics

import br.com.daldadex.iti.salesimulator.domain.tracker.SaleSimulatorBaseAnalytics

class ChooseItemAnalyticsUseCase(private val chooseItemAnalytics: SaleSimulatorBaseAnalytics) {
    private val screenName = "TelaFormaPagamentoSimulador"

    fun trackScreen() {
        chooseItemAnalytics.trackScreen(screenName)
    }

    fun trackEvent(event: String) {
        chooseItemAnalytics.trackEvent(event, screenName)
    }
}

/*
 * Sends calculator analytics to the injected tracker. trackScreen falls back to the fixed screen
 * name when given null, while trackEvent always tags events with that fixed name.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.analytics

import br.com.daldadex.iti.salesimulator.domain.tracker.SaleSimulatorBaseAnalytics

class CalculatorAnalyticsUseCase(private val calculatorAnalytics: SaleSimulatorBaseAnalytics) {
    private val screenName = "TelaSimulacaoSimulador"

    fun trackScreen(screen: String?) {
        calculatorAnalytics.trackScreen((screen) ?: screenName)
    }

    fun trackEvent(event: String) {
        calculatorAnalytics.trackEvent(event, screenName)
    }
}

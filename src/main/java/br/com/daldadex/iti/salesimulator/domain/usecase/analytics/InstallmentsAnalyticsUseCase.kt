/*
 * Sends installment analytics to the injected tracker under one fixed screen name.
 * trackInstallment fills an {INSTALLMENT} placeholder in the event text before the event is sent.
 */
package br.com.daldadex.iti.salesimulator.domain.usecase.analytics

import br.com.daldadex.iti.salesimulator.domain.tracker.SaleSimulatorBaseAnalytics

class InstallmentsAnalyticsUseCase(private val installmentAnalytics: SaleSimulatorBaseAnalytics) {
    private val screenName = "TelaParcelaSimulador"

    fun trackScreen() {
        installmentAnalytics.trackScreen(screenName)
    }

    /**
     * With a null installment, the event text is sent unchanged, placeholder included. An
     * installment of 0 fills in "1", and 2 fills in "3".
     */
    fun trackInstallment(event: String, installment: Int?) {
        var eventName = event
        if (installment != null) {
            // The placeholder takes the 1-based installment number
            eventName = event.replace("{INSTALLMENT}", (installment + 1).toString())
        }
        installmentAnalytics.trackEvent(eventName, screenName)
    }
}

/*
 * Sends denied credit screen analytics through the injected CreditCardAnalytics. The view and
 * action sheet methods call trackEvent with the "CartaoCred" category, and the close and action
 * button methods call trackError with "negado_cartao".
 */
package br.com.daldadex.iti.creditcard.features.denied.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

/**
 * Analytics events of the denied credit screen.
 */
class DeniedCreditTracker(private val analytics: CreditCardAnalytics) :
    CreditCardTracker(analytics) {

    fun trackNegatedCardView() {
        analytics.trackEvent("CartaoCred", "negado_cartao")
    }

    /**
     * The caller's page name goes through unchanged as the event label.
     */
    fun trackActionSheet(pageNameActionSheet: String) {
        analytics.trackEvent("CartaoCred", pageNameActionSheet)
    }

    fun trackCloseButton() {
        analytics.trackError("negado_cartao", "btn-fechar")
    }

    fun trackActionButton(actionButton: String) {
        analytics.trackError("negado_cartao", actionButton)
    }

    companion object
}

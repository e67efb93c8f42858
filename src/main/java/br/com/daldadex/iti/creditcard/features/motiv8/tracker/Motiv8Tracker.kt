/*
 * Reports Motiv8 consent-screen actions to the injected CreditCardAnalytics, which the
 * CreditCardTracker base also receives; the methods are independent and need no call order.
 */
package br.com.daldadex.iti.creditcard.features.motiv8.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class Motiv8Tracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {
    companion object {
        /**
         * Passed in every call: as the second argument of trackEvent and as the first argument of
         * trackError.
         */
        private const val CONSENT_SECTION = "consentimento_motiv8"
    }

    fun trackConsentGiven() {
        analytics.trackEvent("CartaoCred", CONSENT_SECTION)
    }

    fun trackContinueClick() {
        analytics.trackError(CONSENT_SECTION, "btn-continuar")
    }

    fun trackCloseClick() {
        analytics.trackError(CONSENT_SECTION, "btn-fechar")
    }

}

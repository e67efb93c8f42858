/*
 * Sends the landing page advantages events: one for a pre-approved user and one for a user who was
 * not approved.
 */
package br.com.daldadex.iti.creditcard.features.landingPageAdvantages.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class LandingPageAdvantagesTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackPreApproved() {
        analytics.trackEvent(CATEGORY, PRE_APPROVED_VIEW)
    }

    fun trackNotApproved() {
        analytics.trackEvent(CATEGORY, NOT_APPROVED_VIEW)
    }

    /**
     * Both events share CATEGORY and differ only in the action name.
     */
    companion object {
        private const val CATEGORY = "CartaoCred"
        private const val PRE_APPROVED_VIEW = "VantagensCartao_PreAprovado"
        private const val NOT_APPROVED_VIEW = "VantagensCartao_NaoAprovado"
    }
}

/*
 * Sends reissue-flow analytics events: each method passes one event name, either fixed or supplied
 * by the caller, under the same "CartaoCred" category to the analytics instance that is also
 * handed to the base tracker.
 */
package br.com.daldadex.iti.creditcard.features.reissue.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class ReissueTracker(
    private val analytics: CreditCardAnalytics
) : CreditCardTracker(analytics) {

    fun trackPasswordOptions() {
        analytics.trackEvent("CartaoCred", "opcoessenha_2via")
    }

    fun trackCreatePassword() {
        analytics.trackEvent("CartaoCred", "criarsenha_2via")
    }

    fun trackConfirmPassword() {
        analytics.trackEvent("CartaoCred", "confirmarsenha_2via")
    }

    /**
     * The page name is sent unchanged as the event name.
     */
    fun trackPage(pageName: String) {
        analytics.trackEvent("CartaoCred", pageName)
    }

    companion object
}

/*
 * Sends the taxes-and-fees screen view to analytics under the "CartaoCred" category; other events,
 * such as the generic error, come from the inherited CreditCardTracker.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class TaxesAndFeesTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackView() {
        analytics.trackEvent("CartaoCred", TAXES_AND_FEES_VIEW)
    }

    companion object {
        private const val TAXES_AND_FEES_VIEW = "ConfiguracaoCartao_TaxasJuros"
    }

}

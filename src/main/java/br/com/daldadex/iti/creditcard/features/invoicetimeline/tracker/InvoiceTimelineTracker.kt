/*
 * Reports the movements timeline screen as viewed, through the same analytics object it hands to
 * its base tracker.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class InvoiceTimelineTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackScreen() {
        analytics.trackScreen("CartaoCred_Movimentacoes")
    }
}

/*
 * Records analytics for the overdue invoice warning. The screen view is sent as an event under the
 * card category. The pay and back taps go through trackError with the page and a button label.
 */
package br.com.daldadex.iti.creditcard.features.invoice.overdue.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class InvoiceOverdueWarningTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackView() {
        analytics.trackEvent(CATEGORY, PAGE)
    }

    fun trackPayClick() {
        analytics.trackError(PAGE, "BtnPagarFatura")
    }

    fun trackBackClick() {
        analytics.trackError(PAGE, "BtnVoltar")
    }

    companion object {
        private const val CATEGORY = "CartaoCred"
        private const val PAGE = "FaturaVencida"
    }
}

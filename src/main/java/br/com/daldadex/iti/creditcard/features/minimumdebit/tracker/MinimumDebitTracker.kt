/*
 * Sends minimum debit analytics through the same analytics object that is handed to the
 * CreditCardTracker base.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class MinimumDebitTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    /**
     * Records a page view with the fixed first argument "CartaoCred" and the given page name.
     */
    fun trackPage(pageName: String) {
        analytics.trackEvent("CartaoCred", pageName)
    }

    fun trackAction(pageName: String, actionName: String) {
        analytics.trackError(pageName, actionName)
    }

    companion object
}

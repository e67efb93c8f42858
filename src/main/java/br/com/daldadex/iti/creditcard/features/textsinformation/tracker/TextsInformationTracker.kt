/*
 * Sends the texts-information screen's events through the same analytics it hands to its base
 * tracker.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class TextsInformationTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    fun trackCardEvent(pageName: String) {
        analytics.trackEvent(CATEGORY, pageName)
    }

    /**
     * The arguments run opposite to trackCardEvent's: the page comes first, then the fixed back
     * action.
     */
    fun trackBackClick(pageName: String) {
        analytics.trackEvent(pageName, BACK_ACTION)
    }

    companion object {
        private const val CATEGORY = "CartaoCred"
        private const val BACK_ACTION = "BtnVoltar"
    }
}

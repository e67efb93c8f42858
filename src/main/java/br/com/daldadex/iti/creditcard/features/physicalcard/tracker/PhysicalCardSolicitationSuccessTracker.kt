/*
 * Sends fixed analytics for the physical card request success screen through the injected
 * CreditCardAnalytics, using trackEvent under the "CartaoCred" category or trackError with a page
 * name and action label.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

internal class PhysicalCardSolicitationSuccessTracker(private val analytics: CreditCardAnalytics):
    CreditCardTracker(analytics) {

    fun trackSetupSuccess() {
        analytics.trackEvent("CartaoCred", "Sucesso_setup")
    }

    fun trackActionSheet(pageNameActionSheet: String) {
        analytics.trackEvent("CartaoCred", pageNameActionSheet)
    }

    /**
     * Passes both caller strings unchanged to trackError, page name first.
     */
    fun trackPageAction(pageName: String, actionInfo: String) {
        analytics.trackError(pageName, actionInfo)
    }

    fun trackCloseButton() {
        analytics.trackError(
            "Sucesso_setup",
            "btn-fechar"
        )
    }

    companion object
}

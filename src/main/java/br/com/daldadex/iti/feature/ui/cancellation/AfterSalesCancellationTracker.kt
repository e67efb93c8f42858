/*
 * Reports failures on the cancellation screen to AfterSalesAnalytics, passing Credito with
 * ErroInternet for connection errors or ErroAPI for other failures.
 */
package br.com.daldadex.iti.feature.ui.cancellation

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

class AfterSalesCancellationTracker(private val analytics: AfterSalesAnalytics) {

    fun trackInternetError() {
        analytics.trackEvent(
            "Credito",
            "ErroInternet"
        )
    }

    fun trackApiError() {
        analytics.trackEvent(
            "Credito",
            "ErroAPI"
        )
    }

    companion object

}

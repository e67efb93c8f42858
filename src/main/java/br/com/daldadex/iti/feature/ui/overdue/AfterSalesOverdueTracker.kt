package br.com.daldadex.iti.feature.ui.overdue

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

/**
 * Tagging plan tracking for the overdue screen
 * in the AfterSales flow
 * @param tracker AfterSalesAnalytics instance to handle analytics lib
 */
class AfterSalesOverdueTracker(private val tracker: AfterSalesAnalytics) {

    /**
     * Taps (increase, decrease and the errors' retries) are sent as views; the other overdue tags
     * are sent as events.
     */
    fun trackIncrease() {
        tracker.apply {
            trackView("CreditoGestao","EmAtraso:Aumentar")
        }
    }

    fun trackDecrease() {
        tracker.apply {
            trackView("CreditoGestao","EmAtraso:Diminuir")
        }
    }

    /**
     * All overdue labels share the "EmAtraso:" prefix under the "CreditoGestao" section.
     */
    fun trackSimulator() {
        tracker.apply {
            trackEvent("CreditoGestao","EmAtraso:Simulador")
        }
    }

    fun trackInstallmentComposition() {
        tracker.apply {
            trackEvent("CreditoGestao","EmAtraso:ComposicaodasParcelas")
        }
    }

    /**
     * Sent when the overdue request fails for lack of connection; API failures use trackApiError.
     */
    fun trackInternetError() {
        tracker.apply {
            trackEvent("CreditoGestao","EmAtraso:ErroInternet")
        }
    }

    fun trackApiError() {
        tracker.apply {
            trackEvent("CreditoGestao","EmAtraso:ErroAPI")
        }
    }

    fun trackInternetErrorRetry() {
        tracker.apply {
            trackView("CreditoGestao","EmAtraso:ErroInternet")
        }
    }

    fun trackApiErrorRetry() {
        tracker.apply {
            trackView("CreditoGestao","EmAtraso:ErroAPI")
        }
    }

    companion object
}

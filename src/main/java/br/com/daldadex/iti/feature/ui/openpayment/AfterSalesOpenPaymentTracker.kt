package br.com.daldadex.iti.feature.ui.openpayment

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

/**
 * Tagging plan tracking for the Open Payment screen
 * in the AfterSales flow
 *
 * @param tracker AfterSalesAnalytics instance to handle analytics lib
 */
class AfterSalesOpenPaymentTracker(private val tracker: AfterSalesAnalytics) {

    /**
     * Sent once when the installment detail screen opens.
     */
    fun trackInstallmentDetailView() {
        tracker.apply {
            trackEvent("CreditoGestao", "CreditoGestao:DetalheParcela")
        }
    }

    /**
     * Sent on each tap of the go-to-payment-options button.
     */
    fun trackGoToPaymentOptions() {
        tracker.apply {
            trackView("CreditoGestao", "CreditoGestao:IrOpcoesPagamento")
        }
    }

    companion object
}

/*
 * Sends two analytics calls for the scheduled payment screen: an event when the installment detail
 * opens, and a view call when the user moves to payment options.
 */
package br.com.daldadex.iti.feature.ui.scheduledPayment

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

internal class AfterSalesScheduledPaymentTracker(
    private val tracker: AfterSalesAnalytics
) {
    fun trackScheduledInstallmentDetail() =
        tracker.trackEvent(
            "CreditoGestao",
            "CreditoGestao:DetalheParcelaAgendada"
        )

    fun trackGoToPaymentOptions() =
        tracker.trackView(
            "CreditoGestao",
            "CreditoGestao:IrOpcoesPagamentoDébitoIti"
        )

    internal companion object
}

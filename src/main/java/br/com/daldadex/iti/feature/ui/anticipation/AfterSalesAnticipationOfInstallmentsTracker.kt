/*
 * Sends analytics for the installment anticipation screens through the injected
 * AfterSalesAnalytics, all under one shared event type; two methods record events and the other
 * five record views.
 */
package br.com.daldadex.iti.feature.ui.anticipation

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

class AfterSalesAnticipationOfInstallmentsTracker(private val tracker: AfterSalesAnalytics) {

    fun trackAnticipationInstallments() {
        tracker.trackEvent(EVENT_TYPE, "AntecipaçãoParcelas")
    }

    fun trackLastInstallments() {
        tracker.trackView(EVENT_TYPE, "UltimasParcelas")
    }

    fun trackNextInstallments() {
        tracker.trackView(EVENT_TYPE, "PróximasParcelas")
    }

    fun trackAnticipateAllInstallments() {
        tracker.trackView(EVENT_TYPE, "AnteciparTodasParcelas")
    }

    fun trackSelectInstallment() {
        tracker.trackView(EVENT_TYPE, "SelecionaParcela")
    }

    fun trackConcludeAnticipation() {
        tracker.trackView(EVENT_TYPE, "ConcluirAntecipação")
    }

    fun trackOpenBankSlipAnticipation() {
        tracker.trackEvent(EVENT_TYPE, "BoletoEmAbertoAntecipação")
    }

    companion object {
        /**
         * This is the first argument of every call, so changing it changes the type sent by all
         * seven methods.
         */
        private const val EVENT_TYPE = "CreditoGestao"
    }
}

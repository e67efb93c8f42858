/*
 * Sends fixed analytics records for the payment-options screen through the injected
 * AfterSalesAnalytics, one method per user action or error. Opening the options, out-of-hours
 * anticipation and the overdue time error go out through trackEvent, while the three payment
 * choices go out through trackView. Every call uses the same category string and keeps no state,
 * so the methods can be called in any order.
 */
package br.com.daldadex.iti.feature.ui.paymentoptions

import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics

class AfterSalesPaymentOptionsTracker(
    private val tracker: AfterSalesAnalytics
) {

    fun trackOpenPaymentOptions() {
        tracker.trackEvent(
            EVENT_CATEGORY_PAYMENT,
            ACTION_OPEN_PAYMENT_OPTIONS
        )
    }

    /**
     * The three payment choices are reported as views rather than events.
     */
    fun trackPayOverdueInstallment() {
        tracker.trackView(
            VIEW_CATEGORY_PAYMENT,
            ACTION_PAY_OVERDUE_INSTALLMENT
        )
    }

    fun trackPayInstallmentOnTime() {
        tracker.trackView(
            VIEW_CATEGORY_PAYMENT,
            ACTION_PAY_INSTALLMENT_ON_TIME
        )
    }

    fun trackAnticipateInstallments() {
        tracker.trackView(
            VIEW_CATEGORY_PAYMENT,
            ACTION_ANTICIPATE_INSTALLMENTS
        )
    }

    fun trackAnticipationOutOfHours() {
        tracker.trackEvent(
            EVENT_CATEGORY_PAYMENT,
            ACTION_CONTRACT_PAYMENT_FORBIDDEN_TIME
        )
    }

    fun trackOverdueTimeError() {
        tracker.trackEvent(
            EVENT_CATEGORY_PAYMENT,
            ACTION_OVERDUE_TIME_ERROR
        )
    }

    companion object {
        private const val EVENT_CATEGORY_PAYMENT = "CreditoGestao"
        private const val ACTION_OPEN_PAYMENT_OPTIONS = "OpçõesDePagamentos"
        /**
         * This is an alias, so views and events always share one category, and changing the event
         * category also moves the views.
         */
        private const val VIEW_CATEGORY_PAYMENT = EVENT_CATEGORY_PAYMENT

        private const val ACTION_PAY_OVERDUE_INSTALLMENT = "PagarParcelaEmAtraso"
        private const val ACTION_PAY_INSTALLMENT_ON_TIME = "PagarParcelaEmDia"
        private const val ACTION_ANTICIPATE_INSTALLMENTS = "AnteciparParcelas"
        private const val ACTION_CONTRACT_PAYMENT_FORBIDDEN_TIME = "AntecipaçãoForaDoHorário"

        private const val ACTION_OVERDUE_TIME_ERROR = "EmAtraso:ErroHorario"
    }

}

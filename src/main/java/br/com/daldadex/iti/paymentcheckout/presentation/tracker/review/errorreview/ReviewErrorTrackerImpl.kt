/*
 * Sends the review's error screens and events to the checkout analytics, always under the fixed
 * flow label PagarPessoas.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.errorreview

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics

/**
 * Tracks the error screens of the payment review on the checkout's analytics.
 */
class ReviewErrorTrackerImpl(
    private val analytics: PaymentCheckoutAnalytics
) : ReviewErrorTracker {

    /**
     * The category goes in the same argument position that trackEvent below uses for the view.
     */
    override fun trackError(category: String, action: String) {
        analytics.trackEvent(action, category, "PagarPessoas")
    }

    override fun trackView(view: String) {
        analytics.trackScreen(view, "PagarPessoas")
    }

    override fun trackEvent(action: String, view: String) {
        analytics.trackEvent(action, view, "PagarPessoas")
    }
}

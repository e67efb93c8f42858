/*
 * Tracking contract taking plain strings: errors by category and action, screen views, and actions
 * tied to a view.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.review.errorreview

interface ReviewErrorTracker {

    fun trackError(
        category: String,
        action: String,
    )

    fun trackView(
        view: String,
    )

    fun trackEvent(
        action: String,
        view: String,
    )

    companion object
}

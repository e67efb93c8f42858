/*
 * Declares an analytics contract for events with a category, an action and optional labels.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.tracker

interface PaymentClipboardAnalytics{

    fun trackEvent(category: String, action: String, vararg labels: String)
    fun trackAction(action: String, vararg label: String)
}

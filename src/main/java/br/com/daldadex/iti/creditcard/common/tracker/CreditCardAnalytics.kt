/*
 * Abstraction that credit card code uses to record screens, categorized events and error messages.
 */
package br.com.daldadex.iti.creditcard.common.tracker

interface CreditCardAnalytics {

    fun trackScreen(screen: String)

    fun trackEvent(category: String, action: String)

    fun trackError(category: String, message: String)
}

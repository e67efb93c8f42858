/*
 * Defines the analytics sink that the checkout tracker writes to, taking event or screen names
 * plus any number of string parameters.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker

interface PaymentCheckoutAnalytics {
    fun trackEvent(
        event: String,
        vararg params: String,
    )

    fun trackScreen(
        screen: String,
        vararg params: String,
    )

    fun trackEventWithScreen(
        event: String,
        screen: String,
        vararg params: String,
    )
}

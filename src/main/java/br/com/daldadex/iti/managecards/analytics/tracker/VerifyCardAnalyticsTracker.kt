/*
 * Declares the four verify-card analytics events that a tracker must send.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

interface VerifyCardAnalyticsTracker {

    fun trackStartVerification()

    fun trackVerificationEvent()

    fun trackPaymentSuccess()

    fun trackHowItWorks()
}

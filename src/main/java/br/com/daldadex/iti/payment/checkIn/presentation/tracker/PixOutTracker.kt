/*
 * Declares analytics calls for cancel, home, pay-account, TED and selection-reset actions.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

interface PixOutTracker {
    fun trackCancelFlow()
    fun trackBackToHome()
    fun trackPayAccount()
    fun trackUseTedAccount()
    fun resetSelection()
}

/*
 * Declares the four tracking calls that each removal tracker below implements.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

interface RemoveRecentPaymentContactTracker {
    fun onRemove()

    fun onClose()

    fun onBackToPayAgain()

    fun trackRemoved()

    companion object
}

/*
 * Declares the analytics hooks for viewing, leaving and saving a message.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.message

interface MessageTracker {
    fun viewMessage()
    fun goBack()
    fun saveMessage()

    companion object
}

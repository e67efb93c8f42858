/*
 * A single-method callback that hands a message string to its implementer.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog

interface InsertMessageListener {
    fun onInsertMessage(message: String)
}

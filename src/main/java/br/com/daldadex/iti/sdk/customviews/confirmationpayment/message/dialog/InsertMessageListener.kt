package br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog

/**
 * Callback that receives the message string being inserted.
 */
internal interface InsertMessageListener {
    fun onInsertMessage(message: String)
}

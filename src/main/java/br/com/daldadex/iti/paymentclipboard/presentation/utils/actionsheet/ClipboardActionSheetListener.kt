/*
 * Declares the callbacks a clipboard action sheet forwards for button taps and sheet lifecycle
 * events.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet

interface ClipboardActionSheetListener {

    fun onSecondaryClick()

    fun onPrimaryClick()

    fun onDismiss()

    fun onShow()

    fun onContentReady()
}

/*
 * Declares the tracking calls for the payment clipboard flow. Most are parameterless events for
 * copies, sheet visibility, button taps, navigation and outcomes. A few carry an error message, a
 * copied value, a selected action or a free event name. The interface fixes no call order or
 * delivery. The empty companion object gives a place for companion extensions.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.tracker

interface PaymentClipboardTracker {
    
    fun trackScreenView()
    
    fun trackPixKeyCopied()
    
    fun trackQrCodeCopied()
    
    fun trackPaymentStarted()
    
    fun trackSheetShown()
    
    fun trackSheetDismissed()
    
    fun trackPrimaryTap()
    
    fun trackSecondaryTap()
    
    fun trackError(message: String)
    
    fun trackShare()
    
    fun trackBack()
    
    fun trackCopiedValue(value: String)
    
    fun trackClose()
    
    fun trackSelected(action: String)
    
    fun trackRetry()
    
    fun trackConfirm()
    
    fun trackConfirmWithMessage(message: String)
    
    fun trackFailure()
    
    fun trackContinue()
    
    fun trackCancel()
    
    fun trackLoad()
    
    fun trackExpand()
    
    fun trackEventNamed(eventName: String)
    
    fun trackHelp()
    
    fun trackOpenSettings()
    
    fun trackDone()
    
    fun trackRefresh()
    
    fun trackFinish()
    
    fun trackSuccess()
    
    fun trackInfo()
    
    fun trackWarning()
    
    fun trackDetails()

    companion object
}

/*
 * Turns each payment-clipboard error event into exactly one PaymentClipboardTracker call. One
 * extension handles pix key events and one handles QR code events, and both are visible only
 * inside this module.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions

import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PixKeyErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.QRCodePixErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardTracker

/** Records the page of the pix key error screen that the event opens. */
internal fun PaymentClipboardTracker.trackPixKeyErrorEvent(event: PixKeyErrorEvent) = when (event) {
    // The when is the expression body and has no else branch, so a new PixKeyErrorEvent subtype
    // fails to compile until it gets a tracker call here.
    PixKeyErrorEvent.OpenPixKeyNotFoundErrorScreen -> trackShare()
    PixKeyErrorEvent.OpenTooManyRequestsErrorScreen -> trackSecondaryTap()
    PixKeyErrorEvent.OpenCommunicationErrorScreen -> trackPrimaryTap()
    PixKeyErrorEvent.OpenSameOwnershipErrorScreen -> trackSheetDismissed()
    PixKeyErrorEvent.OpenLoadingErrorScreen -> trackClose()
    PixKeyErrorEvent.OpenInternetConnectionErrorScreen -> trackSheetShown()
    PixKeyErrorEvent.OpenUnexpectedErrorScreen -> trackLoad()
}

/** Records the page of the QR code error screen that the event opens. */
internal fun PaymentClipboardTracker.trackQrCodeErrorEvent(event: QRCodePixErrorEvent) = when (event) {
    // The same rule applies here. Every subtype is matched by identity except the amount-updated
    // notification, which carries a button event and is matched by type.
    QRCodePixErrorEvent.OpenUnexpectedErrorScreen -> trackWarning()
    QRCodePixErrorEvent.OpenInternetConnectionErrorScreen -> trackQrCodeCopied()
    QRCodePixErrorEvent.OpenCommunicationErrorScreen -> trackContinue()
    QRCodePixErrorEvent.OpenPixKeyNotFoundErrorScreen -> trackExpand()
    QRCodePixErrorEvent.OpenBadQRCodeErrorScreen -> trackInfo()
    QRCodePixErrorEvent.OpenExpiredQRCodeErrorScreen -> trackSuccess()
    QRCodePixErrorEvent.OpenOverdueQrCodeErrorScreen -> trackDone()
    QRCodePixErrorEvent.OpenSameOwnershipQRCodeErrorScreen -> trackFinish()
    QRCodePixErrorEvent.OpenNotAPixQRCodeErrorScreen -> trackRefresh()
    is QRCodePixErrorEvent.QRCodeAmountUpdatedNotificationScreen -> trackCancel()
}

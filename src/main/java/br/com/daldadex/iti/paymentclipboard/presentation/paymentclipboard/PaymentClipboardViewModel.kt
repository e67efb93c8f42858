package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PaymentClipboardViewEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PixKeyErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.QRCodePixErrorEvent
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardTracker
import br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet.ClipboardActionSheetListener
import kotlinx.coroutines.flow.SharedFlow

/**
 * Base ViewModel for the Payment Clipboard feature.
 *
 * Tracking calls of [PaymentClipboardTracker] are delegated to [tracker].
 */
internal abstract class PaymentClipboardViewModel(
    private val tracker: PaymentClipboardTracker,
) : ViewModel(), PaymentClipboardTracker by tracker {

    /**
     * Flow of view events.
     */
    abstract val viewEvent: SharedFlow<PaymentClipboardViewEvent>

    /**
     * Flow of Pix key error events.
     */
    abstract val pixKeyErrorEvent: SharedFlow<PixKeyErrorEvent>

    /**
     * Flow of QR code Pix error events.
     */
    abstract val qrCodeErrorEvent: SharedFlow<QRCodePixErrorEvent>

    /**
     * Listener for the clipboard action sheet.
     */
    abstract val actionSheetListener: ClipboardActionSheetListener

    /**
     * Recognises the copied text and asks for its action sheet.
     */
    abstract fun handleClip(content: String)

    /**
     * The base class puts no limit on errorType, so each subclass decides which values it
     * recognizes and which screen each one opens. Callers must pass a value the concrete ViewModel
     * handles.
     */
    abstract fun handleErrorScreen(errorType: String)

}

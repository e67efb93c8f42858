/*
 * Turns a notification's code and texts into a Pix QR code error event: a mapped code gets the
 * amount-updated screen, any other gets the generic unexpected-error screen.
 */
package br.com.daldadex.iti.paymentclipboard.domain.entity

import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PaymentClipboardViewEvent
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.QRCodePixErrorEvent

data class QRCodeNotification(
    private val code: String = "",
    private val title: String = "",
    private val subtitle: String = "",
    private val button: String = "",
) {

    fun createErrorEvent(buttonEvent: PaymentClipboardViewEvent): QRCodePixErrorEvent {
        // The texts and buttonEvent are passed into the screen unchanged.
        return when (code) {
            MappedNotificationCode.QR_CODE_AMOUNT_UPDATED.code -> QRCodePixErrorEvent.QRCodeAmountUpdatedNotificationScreen(
                title, subtitle, button, buttonEvent,
            )

            else -> QRCodePixErrorEvent.OpenUnexpectedErrorScreen
        }
    }

    /**
     * Each new entry here needs its own branch in createErrorEvent.
     */
    enum class MappedNotificationCode(val code: String) {
        QR_CODE_AMOUNT_UPDATED(""),
    }
}

/*
 * Models the error and notice screens that the payment clipboard can open after reading a Pix QR
 * code, with each event fixing its QRCodeErrorScreenFactory screen type when it is built.
 * Consumers can read screenType from any event without matching on the subclass. Fixed errors are
 * singleton objects, so they compare by identity and carry no data.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

import br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen.QRCodeErrorScreenFactory

/**
 * The private constructor means only the subclasses declared inside this body can call it, so
 * every screenType comes from the list below.
 */
sealed class QRCodePixErrorEvent private constructor(
    val screenType: QRCodeErrorScreenFactory.QRCodeErrorScreenType,
) {
    object OpenOverdueQrCodeErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.OverdueQrCodeError,
    )

    object OpenBadQRCodeErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.BadQRCodeError,
    )

    object OpenExpiredQRCodeErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.ExpiredQRCodeError,
    )

    object OpenPixKeyNotFoundErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.PixKeyNotFoundError,
    )

    object OpenSameOwnershipQRCodeErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.SameOwnershipQRCodeError,
    )

    object OpenNotAPixQRCodeErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.NotAPixQRCodeError,
    )

    object OpenInternetConnectionErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.InternetConnectionError,
    )

    object OpenUnexpectedErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.UnexpectedError,
    )

    /**
     * This is the only case that carries data, so it is a data class and compares by its four
     * fields. The same four values are passed into QRCodeAmountUpdatedNotification, so screenType
     * always matches the event's own fields. buttonEvent is the view event tied to the screen's
     * button.
     */
    data class QRCodeAmountUpdatedNotificationScreen(
        val title: String,
        val subtitle: String,
        val button: String,
        val buttonEvent: PaymentClipboardViewEvent
    ) : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.QRCodeAmountUpdatedNotification(
            title,
            subtitle,
            button,
            buttonEvent,
        ),
    )

    object OpenCommunicationErrorScreen : QRCodePixErrorEvent(
        QRCodeErrorScreenFactory.QRCodeErrorScreenType.CommunicationError,
    )
}

/*
 * Turns a requested error screen type into a ready IdsTemplateError for the payment clipboard's QR
 * code flow. Callers pick one of the QRCodeErrorScreenType values; each carries a screen name, and
 * the amount-updated notice also carries its own title, subtitle and button event. create matches
 * that value to a template model and wraps the model with IdsTemplateError.create. A type from
 * outside this sealed hierarchy is handled as an unexpected error, so every call returns a screen.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.errorscreen

import android.content.Context
import br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events.PaymentClipboardViewEvent
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure

/**
 * Holds no state, so one instance can build any number of screens.
 */
class QRCodeErrorScreenFactory() : ErrorScreenFactory {
    /**
     * The closed set of screens this factory knows. Most cases are objects that differ only by a
     * fixed screen name and leave title, subtitle and buttonEvent null.
     */
    sealed class QRCodeErrorScreenType(
        override val screenName: String,
        override val title: String? = null,
        override val subtitle: String? = null,
        private val button: String? = null,
        override val buttonEvent: PaymentClipboardViewEvent? = null
    ) : ErrorScreenFactory.ErrorScreenTemplateType {

        object ExpiredQRCodeError :
            QRCodeErrorScreenType(screenName = "ErroPixQRCodeExpirado")

        object UnexpectedError : QRCodeErrorScreenType(screenName = "ErroErroInesperado")

        object InternetConnectionError :
            QRCodeErrorScreenType(screenName = "ErroSemConexaoInternet")

        object CommunicationError : QRCodeErrorScreenType(screenName = "ErroPixQRCodeGenerico")

        object SameOwnershipQRCodeError :
            QRCodeErrorScreenType(screenName = "ErroPixQRCodeProprio")

        object NotAPixQRCodeError : QRCodeErrorScreenType(screenName = "")

        object OverdueQrCodeError : QRCodeErrorScreenType(screenName = "ErroPixQRCodeVencido")

        object PixKeyNotFoundError :
            QRCodeErrorScreenType(screenName = "ErroPixChaveNaoEncontrada")

        object BadQRCodeError :
            QRCodeErrorScreenType(screenName = "ErroPixDadosIncorretosQRCode")

        /**
         * The only case built with its own values, so it can carry text from the caller. The title
         * and subtitle given here are the ones create shows, and the screen name stays the same
         * whatever text is passed.
         */
        class QRCodeAmountUpdatedNotification(
            title: String = "",
            subtitle: String = "",
            button: String = "",
            buttonEvent: PaymentClipboardViewEvent? = null
        ) : QRCodeErrorScreenType(
            screenName = "QRCodeComValorAtualizado",
            title = title,
            subtitle = subtitle,
            button = button,
            buttonEvent = buttonEvent
        )
    }

    /**
     * Callers always pass both listeners. Only the communication, same-ownership, connection and
     * amount-updated branches use onPrimaryButtonClickListener; every other branch passes just the
     * dismiss listener.
     */
    override fun create(
        context: Context,
        type: ErrorScreenFactory.ErrorScreenTemplateType,
        onDismissClickListener: (() -> Unit),
        onPrimaryButtonClickListener: (() -> Unit)
    ): IdsTemplateError {
        // Falls back instead of failing. For example, a type from another factory's hierarchy
        // becomes UnexpectedError and yields GlobalErrorSystemFailure with only a dismiss action.
        val errorType = if (type is QRCodeErrorScreenType) {
            type
        } else {
            QRCodeErrorScreenType.UnexpectedError
        }

        // The when is an expression over a sealed type, so adding a QRCodeErrorScreenType without
        // a branch here fails to compile. Objects match by equality, while the amount-updated
        // class needs an is check because each instance is distinct.
        return IdsTemplateError.create(
            when (errorType) {
                QRCodeErrorScreenType.ExpiredQRCodeError -> {
                    ExpiredQRCodeErrorTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener
                    )
                }
                QRCodeErrorScreenType.PixKeyNotFoundError -> {
                    PixKeyNotFoundErrorTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener
                    )
                }
                QRCodeErrorScreenType.BadQRCodeError -> {
                    BadQRCodeErrorTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener
                    )
                }
                QRCodeErrorScreenType.NotAPixQRCodeError -> {
                    NotAPixQRCodeErrorTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener
                    )
                }
                QRCodeErrorScreenType.CommunicationError -> {
                    CommunicationErrorQRCodeTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener,
                        onPrimaryButtonClickListener = onPrimaryButtonClickListener
                    )
                }
                QRCodeErrorScreenType.SameOwnershipQRCodeError -> {
                    SameOwnershipQRCodeErrorTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener,
                        onPrimaryButtonClickListener = onPrimaryButtonClickListener
                    )
                }
                QRCodeErrorScreenType.OverdueQrCodeError -> {
                    OverdueQRCodeErrorTemplateModel(
                        context = context,
                        onDismissClickListener = onDismissClickListener
                    )
                }
                // Connection and unexpected errors use shared global templates from the components
                // library, not a QR code template model.
                QRCodeErrorScreenType.InternetConnectionError -> {
                    GlobalErrorConnectionFailure(
                        context,
                        onDismissClickListener,
                        onPrimaryButtonClickListener
                    )
                }
                QRCodeErrorScreenType.UnexpectedError -> {
                    GlobalErrorSystemFailure(
                        context,
                        onDismissClickListener
                    )
                }
                is QRCodeErrorScreenType.QRCodeAmountUpdatedNotification -> {
                    // Reads title and subtitle from type, which on this path is the same object as
                    // errorType. The elvis fallback only covers a null, which this class's String
                    // constructor parameters never produce.
                    QRCodeAmountUpdatedErrorTemplateModel(
                        context = context,
                        title = type.title ?: "",
                        subtitle = type.subtitle ?: "",
                        onDismissClickListener = onDismissClickListener,
                        onPrimaryButtonClickListener = onPrimaryButtonClickListener
                    )
                }
            }
        )
    }
}

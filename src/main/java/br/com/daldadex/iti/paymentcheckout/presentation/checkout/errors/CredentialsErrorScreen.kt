/*
 * Turns a CheckoutErrorModel into a PaymentCheckoutErrorScreen and shows it on request. The
 * constructor converts the model once, resolving each text field against the given Context, and
 * show only forwards to that prebuilt screen. The model's listener handlers become the screen's
 * callbacks. Each click callback runs its handler and then dismisses the screen if
 * shouldDismissOnEvent is set; when a handler is absent, its callback stays null.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors

import android.content.Context
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen.DismissibleErrorScreen
import br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen.PaymentCheckoutErrorScreen
import br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen.PaymentCheckoutErrorScreen.PaymentCheckoutErrorScreenModel
import br.com.daldadex.iti.paymentcheckout.core.customviews.errorscreen.PaymentCheckoutErrorScreen.PaymentCheckoutErrorScreenModel.PaymentCheckoutErrorScreenCallbacks
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutErrorModel

internal class CredentialsErrorScreen(
    context: Context,
    val errorModel: CheckoutErrorModel
) : WrappedCheckoutErrorScreen {
    /**
     * The screen is built eagerly, so all texts are resolved with the constructor's Context before
     * show is ever called.
     */
    private val errorScreen = PaymentCheckoutErrorScreen(errorModel.toErrorModel(context))

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        errorScreen.show(fragmentManager, tag)
    }

    private fun CheckoutErrorModel.toErrorModel(context: Context) =
        PaymentCheckoutErrorScreenModel(
            title = titleText.toDisplayString(context),
            subtitle = subtitleText.toDisplayString(context),
            drawable = drawable,
            primaryButtonLabel = primaryButtonText?.toDisplayString(context),
            primaryButtonIcon = primaryButtonIcon,
            secondaryButtonLabel = secondaryButtonText?.toDisplayString(context),
            secondaryButtonIcon = secondaryButtonIcon,
            notification = notification,
            notificationIcon = notificationIcon
        ).also {
            // Callbacks are attached inside also, so the model is fully wired before the screen
            // receives it.
            it.callbacks = object : PaymentCheckoutErrorScreenCallbacks {
                // Cancel passes the dismiss handler straight through, with no extra dismissal
                // step.
                override val onCancel: (() -> Unit)? = listener.dismissHandler()
                // The ?.let yields a null callback when the listener has no close handler, rather
                // than a no-op lambda.
                override val onFirstIconClick: ((DismissibleErrorScreen) -> Unit)? =
                    listener.closeHandler()?.let { closeHandler ->
                        { dismissible: DismissibleErrorScreen ->
                            closeHandler()
                            // This is checked on each click, after the handler returns, so the
                            // handler always runs before any dismissal.
                            if (shouldDismissOnEvent) {
                                dismissible.dismiss()
                            }
                        }
                    }
                // This follows the same wrap-then-maybe-dismiss pattern as the close icon, using
                // the primary handler.
                override val onPrimaryClick: ((DismissibleErrorScreen) -> Unit)? =
                    listener.primaryHandler()?.let { primaryHandler ->
                        { dismissible: DismissibleErrorScreen ->
                            primaryHandler()
                            if (shouldDismissOnEvent) {
                                dismissible.dismiss()
                            }
                        }
                    }
                // The secondary button is wrapped the same way; a null handler gives a null
                // callback.
                override val onSecondaryClick: ((DismissibleErrorScreen) -> Unit)? =
                    listener.secondaryHandler()?.let { secondaryHandler ->
                        { dismissible: DismissibleErrorScreen ->
                            secondaryHandler()
                            if (shouldDismissOnEvent) {
                                dismissible.dismiss()
                            }
                        }
                    }

            }
        }
}

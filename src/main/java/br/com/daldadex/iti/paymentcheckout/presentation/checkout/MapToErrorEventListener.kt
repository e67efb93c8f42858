/*
 * Builds the button handlers for a checkout error screen from a PixCredentialsErrorEntity and
 * sends the resulting navigation events through the given view model. Closing the screen tracks
 * the close and then navigates home. Dismissing it sends the fallback home event. The primary
 * button exists only when the entity maps to a limits screen event.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toHomeNavigationEvent
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toHomeNavigationFallbackEvent
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toLimitsScreenEvent
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.closeErrorScreen
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.trackErrorDetails

class MapToErrorEventListener(
    private val entity: PixCredentialsErrorEntity,
    private val impl: PaymentCheckoutViewModelImpl,
) : CheckoutErrorModel.CheckoutErrorModelListener {
    /**
     * This is never assigned, so secondaryHandler always returns null.
     */
    private val primaryAction: (() -> Unit)? = null
    private val onCancel: () -> Unit = {
        impl.sendEvent(
            entity.toHomeNavigationFallbackEvent()
        )
    }
    private val onCloseButtonClicked: () -> Unit = {
        with(impl) {
            closeErrorScreen(entity)
            sendEvent(entity.toHomeNavigationEvent())
        }
    }
    /**
     * This is null when toLimitsScreenEvent gives null, so primaryHandler then returns null.
     * Otherwise the handler tracks the error details before it sends the event.
     */
    private val onPrimaryButtonClicked: (() -> Unit)? = entity.toLimitsScreenEvent()?.let { event ->
        {
            with(impl) {
                trackErrorDetails(entity)
                sendEvent(event)
            }
        }
    }

    override fun closeHandler(): (() -> Unit)? = onCloseButtonClicked

    override fun primaryHandler(): (() -> Unit)? = onPrimaryButtonClicked

    override fun secondaryHandler(): (() -> Unit)? = primaryAction

    override fun dismissHandler(): () -> Unit = onCancel
}

package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toHomeNavigationEvent
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toHomeNavigationFallbackEvent
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toLimitsScreenEvent
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.trackCloseButton
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.trackPrimaryButton

class MapToErrorEventListener(
    private val entity: PixCredentialsErrorEntity,
    private val impl: PaymentCheckoutViewModelImpl,
) : CheckoutErrorModel.CheckoutErrorModelListener {
    override val primaryAction: (() -> Unit)? = null
    /**
     * Cancel emits the fallback home event without tracking, unlike the close button.
     */
    override val onCancel: () -> Unit = {
        impl.emitViewEvent(
            entity.toHomeNavigationFallbackEvent()
        )
    }
    override val onCloseButtonClicked: () -> Unit = {
        with(impl) {
            trackCloseButton(entity)
            emitViewEvent(entity.toHomeNavigationEvent())
        }
    }
    /**
     * Null when the entity has no limits-screen event, so no primary handler exists. Otherwise the
     * click is tracked before the event is emitted.
     */
    override val onPrimaryButtonClicked: (() -> Unit)? = entity.toLimitsScreenEvent()?.let { event ->
        {
            with(impl) {
                trackPrimaryButton(entity)
                emitViewEvent(event)
            }
        }
    }
}

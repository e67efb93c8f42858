/*
 * Routes an error state object to the ErrorCommand registered for its class. The context and the
 * three click callbacks are passed through unchanged.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.domain.state.revokedscheduledpayment.RevokedScheduledPaymentState

/**
 * The map is built once per handler, so each command instance is reused for every dispatch.
 */
class ErrorHandler {

    // Keyed by the simple class name of each error state
    private val commands = mapOf(
        RevokedScheduledPaymentState.RevokedScheduledPaymentNetworkError::class.java.simpleName to NetworkError(),
        RevokedScheduledPaymentState.RevokedScheduledPaymentNotFound::class.java.simpleName to InformationNotFoundError(),
        RevokedScheduledPaymentState.RevokedScheduledPaymentExpiredError::class.java.simpleName to ExpiredCancelError(),
        RevokedScheduledPaymentState.RevokedScheduledPaymentGenericError::class.java.simpleName to GenericError()
    )

    /**
     * Looks up the runtime class's simple name, which leaves out the package and the outer class.
     * For example, a RevokedScheduledPaymentNotFound instance matches the InformationNotFoundError
     * entry. An object whose class has no entry does nothing and reports nothing.
     */
    fun dispatchError(anyObject: Any, context: Context,
                      onDismissClickListener: () -> Unit,
                      onPrimaryButtonClickListener: () -> Unit,
                      onSecondaryButtonClickListener: () -> Unit
    ) {
        commands[anyObject::class.java.simpleName]?.let {
            it.execute(context, onDismissClickListener, onPrimaryButtonClickListener, onSecondaryButtonClickListener)
        }
    }
}

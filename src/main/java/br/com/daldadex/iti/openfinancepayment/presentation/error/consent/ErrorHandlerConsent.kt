/*
 * Maps payment-consent error states to the screen command that shows them. The map is built once
 * per handler instance. It is keyed by the simple class names of eight PaymentConsentState
 * subclasses, each bound to a command instance such as TimeOutError or
 * PaymentConsentInsufficientBalanceError. handleError finds the command from the runtime class of
 * the passed state and calls its showError with every argument passed through, so each command
 * does its own cast of the state.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.consent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.presentation.error.GenericError
import br.com.daldadex.iti.openfinancepayment.presentation.error.IncompatibleDocumentError
import br.com.daldadex.iti.openfinancepayment.presentation.error.InfrastructureError
import br.com.daldadex.iti.openfinancepayment.presentation.error.TimeOutError
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult

internal class ErrorHandlerConsent {
    /**
     * Keys are Class.simpleName values, which drop the outer class name for nested classes, so a
     * class elsewhere with an equal simple name would resolve to the same command.
     */
    private val commandsByName = mapOf<String, ErrorCommand>(
        PaymentConsentState.PaymentConsentTimeOutState::class.java.simpleName to TimeOutError(),
        PaymentConsentState.PaymentConsentInsufficientBalanceErrorState::class.java.simpleName to PaymentConsentInsufficientBalanceError(),
        PaymentConsentState.PaymentConsentNoBalanceErrorState::class.java.simpleName to PaymentConsentNoBalanceError(),
        PaymentConsentState.PaymentConsentIncompatibleDocumentError::class.java.simpleName to IncompatibleDocumentError(),
        PaymentConsentState.PaymentConsentInsufficientLimitErrorState::class.java.simpleName to PaymentConsentInsufficientLimitError(),
        PaymentConsentState.PaymentConsentGenericErrorState::class.java.simpleName to GenericError(),
        PaymentConsentState.PaymentConsentSameAccountErrorState::class.java.simpleName to PaymentConsentSameAccountError(),
        PaymentConsentState.PaymentConsentInfrastructureErrorState::class.java.simpleName to InfrastructureError()
    )

    fun handleError(
        state: Any,
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        callback: ((result: ActivityResult) -> Unit)?,
        activityResultLauncher: BetterActivityResult<Intent, ActivityResult>
    ) {
        val stateName = state::class.java.simpleName
        // An unmapped state leaves the lookup null, and no screen is opened.
        commandsByName[stateName]?.showError(activity, routes, state, callback, activityResultLauncher)
    }

    companion object
}

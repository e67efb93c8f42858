/*
 * Routes a make-payment error state to the ErrorCommand that shows its error screen, keyed by the
 * simple class name of the state object. The handler builds one command instance per key and
 * reuses it, and handleError forwards the activity, routing, state, share callback and launcher
 * unchanged. A state whose class name is not a key does nothing.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.presentation.error.GenericError
import br.com.daldadex.iti.openfinancepayment.presentation.error.InfrastructureError
import br.com.daldadex.iti.openfinancepayment.presentation.error.TimeOutError
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult

class ErrorHandlerMakePayment {
    /**
     * Keys must equal the simple class names of the state classes exactly, because the lookup uses
     * reflection and not type checks. A renamed state class stops matching without any compile
     * error.
     */
    private val commands: Map<String, ErrorCommand> = mapOf(
        "MakeConsentPaymentTimeOutError" to TimeOutError(),
        "MakeConsentPaymentInsufficientBalanceError" to InsufficientBalanceError(),
        "MakeConsentPaymentNoBalanceError" to NoBalanceError(),
        "MakeConsentPaymentInsufficientLimitError" to InsufficientLimitError(),
        "MakeConsentPaymentSameAccountError" to SameAccountError(),
        "MakeConsentPaymentGenericError" to GenericError(),
        "MakeConsentPaymentInfrastructureError" to InfrastructureError(),
    )

    fun handleError(
        paymentState: Any,
        activity: Activity,
        externalRouting: OpenFinancePaymentExternalRoutes?,
        onShareIntent: ((ActivityResult) -> Unit)?,
        activityResultLauncher: BetterActivityResult<Intent, ActivityResult>
    ) {
        // The safe call makes an unmatched state a silent no-op rather than a failure.
        this.commands[paymentState::class.java.simpleName]?.showError(
            activity,
            externalRouting,
            paymentState,
            onShareIntent,
            activityResultLauncher
        )
    }
}

/*
 * Turns a cancel-payment error state into the matching error screen. handleError reads the runtime
 * simple class name of the state and looks it up in a fixed map from names to commands, which
 * holds one timeout command and one generic command. The command it finds receives the activity,
 * routes, state, callback and launcher unchanged.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.consent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.presentation.error.GenericError
import br.com.daldadex.iti.openfinancepayment.presentation.error.TimeOutError
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult

internal class ErrorHandlerCancelPayment {
    private val commandsByName = mapOf<String, ErrorCommand>(
        CancelConsentPaymentState.CancelConsentPaymentTimeOutError::class.java.simpleName to TimeOutError(),
        CancelConsentPaymentState.CancelConsentPaymentError::class.java.simpleName to GenericError()
    )

    fun handleError(
            state: Any,
            activity: Activity,
            routes: OpenFinancePaymentExternalRoutes?,
            callback: ((result: ActivityResult) -> Unit)?,
            activityResultLauncher: BetterActivityResult<Intent, ActivityResult>) {
            val stateName = state::class.java.simpleName
            // A state whose simple name has no entry makes the lookup null, so the safe call skips
            // showError and nothing is shown.
            commandsByName[stateName]?.showError(activity, routes, state, callback, activityResultLauncher)
    }
}

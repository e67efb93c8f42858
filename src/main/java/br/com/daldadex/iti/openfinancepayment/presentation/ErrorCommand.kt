package br.com.daldadex.iti.openfinancepayment.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult

/**
 * One error screen of the payment consent flow, shown for the state it is handed.
 */
interface ErrorCommand {
    fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        result: BetterActivityResult<Intent, ActivityResult>?
    )
}

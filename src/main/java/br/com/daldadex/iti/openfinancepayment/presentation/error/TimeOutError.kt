/*
 * Shows the time-out error screen: showError records the same generic-error event as GenericError,
 * builds a config with time-out texts, 250 as setCodeResult and an optional redirect URL from
 * state, then launches it. Unlike the other ErrorCommand screens here, it falls back to starting
 * the activity directly when no result launcher is given. No close-button action is set.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

class TimeOutError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        result: BetterActivityResult<Intent, ActivityResult>?
    ) {
        OPFPTrackerGenericIpActivity.trackGenericError()

        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_time_out,
            title = activity.getString(R.string.opfp_title_error_time_out_error),
            description = activity.getString(R.string.opfp_description_error_time_out_error),
            titleButtonPrimary = activity.getString(R.string.opfp_button_time_out_error),
            actionOnBackButton = "homeActivity",
            setCodeResult = 250,
            redirectUrl = extractMessage(state).ifEmpty { null }
        )

        // The intent is built once so the same one serves both the launcher path and the direct
        // start, where callback is not used.
        val intent = createGenericIpIntent(activity, config)
        // Without a result launcher the screen is started directly
        result?.launch(intent, callback) ?: run { activity.startActivity(intent) }
    }

    /**
     * Any state other than PaymentConsentTimeOutState, null included, gives "", which the caller
     * turns into a null redirectUrl.
     */
    private fun extractMessage(state: Any?): String {
        return (state as? PaymentConsentState.PaymentConsentTimeOutState)?.redirectUrl ?: ""
    }
}

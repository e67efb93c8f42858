/*
 * Shows the zero-balance error screen for a payment consent. It logs a tracking event and builds a
 * ConfigGenericIpActivity with the no-balance title, the insufficient-balance description text and
 * a secondary button routed to homeActivity. It opens the screen through the launcher when one is
 * given, or through startActivity otherwise. Unlike the other balance screens, it sets no screen
 * name and no balance label.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.consent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerDefenseGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

internal class PaymentConsentNoBalanceError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        launcher: BetterActivityResult<Intent, ActivityResult>?){
        OPFPTrackerDefenseGenericIpActivity.zeroBalanceState()
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_without_payment_methods,
            title = activity.getString(R.string.opfp_title_error_not_balance),
            description = activity.getString(R.string.opfp_description_error_insufficient_balance),
            titleButtonSecondary = activity.getString(R.string.opfp_second_button_title),
            actionOnSecondaryButton = "homeActivity",
            redirectUrl = getNoBalanceErrorMessage(state)
        )
        // When launcher is null, callback is ignored and the screen starts without returning a
        // result.
        launcher?.launch(createGenericIpIntent(activity, config), callback)
            ?: activity.startActivity(createGenericIpIntent(activity, config))
    }

    /**
     * Here the state arrives uncast, so the is-check does the type filtering: another type or a
     * null redirectUrl gives an empty string.
     */
    private fun getNoBalanceErrorMessage(state: Any?): String {
        return if (state is PaymentConsentState.PaymentConsentNoBalanceErrorState){
            state.redirectUrl ?: ""
        } else {
            ""
        }
    }
}

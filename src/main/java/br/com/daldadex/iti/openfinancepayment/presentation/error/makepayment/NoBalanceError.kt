/*
 * Shows the zero-balance error screen for a make-payment attempt. It logs an analytics event and
 * builds a contacts-then-limits intent stack for the primary button when routing exists. It then
 * destructures the state for its redirect URL and client name and opens a generic screen with
 * primary and secondary buttons. It expects paymentState to be a MakeConsentPaymentNoBalanceError.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerDefenseGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigButtonsStackBuilder
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentNoBalanceError
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

class NoBalanceError : ErrorCommand {

    override fun showError(
        activity: Activity,
        externalRouting: OpenFinancePaymentExternalRoutes?,
        paymentState: Any?,
        onShareIntent: ((ActivityResult) -> Unit)?,
        launchIntent: BetterActivityResult<Intent, ActivityResult>?
    ) {
        OPFPTrackerDefenseGenericIpActivity.zeroBalanceState()
        val configButtonsStackBuilder =
            ConfigButtonsStackBuilder(
                destinyTaskStackBuilderOnPrimaryButtonClick = externalRouting?.let {
                    listOf(
                        externalRouting.getPaymentContactsIntent(activity),
                        externalRouting.getPaymentLimitsIntent(activity)
                    )
                }
            )
        // Destructuring follows the state's component order, here redirect URL first and then
        // client name. This order differs from the insufficient-balance state, so swapping the
        // names would pass the URL as the description text. The cast throws for a null or other
        // state.
        val (redirectUrl, clientName) = (paymentState as MakeConsentPaymentNoBalanceError)
        // No screen name or balance label is set, so the generic screen uses its defaults for
        // those fields.
        val configGenericIpActivity = ConfigGenericIpActivity(
            title = activity.getString(R.string.opfp_title_make_payment_error_not_balance),
            description = activity.getString(
                R.string.opfp_description_error_insufficient_balance,
                clientName
            ),
            titleButtonPrimary = activity.getString(R.string.opfp_second_button_title),
            titleButtonSecondary = activity.getString(R.string.opfp_button_add_money),
            redirectUrl = redirectUrl,
            imgIllustration = R.drawable.opfp_without_payment_methods,
            configButtonsStackBuilder = configButtonsStackBuilder
        
        )
        // The launcher path delivers the result to onShareIntent. The Elvis fallback starts the
        // activity whenever the left side is null.
        launchIntent?.launch(
            createGenericIpIntent(activity, configGenericIpActivity),
            onShareIntent
        ) ?: activity.startActivity(createGenericIpIntent(activity, configGenericIpActivity))
    }
}

/*
 * Shows the insufficient-limit error screen after a make-payment attempt. It logs an analytics
 * event, casts the state to MakeConsentPaymentInsufficientLimitError and builds a generic-screen
 * config from its client name and redirect URL. It then opens the screen through the launcher or a
 * plain startActivity.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerDefenseGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentInsufficientLimitError
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

class InsufficientLimitError : ErrorCommand {

    override fun showError(
        activity: Activity,
        externalRouting: OpenFinancePaymentExternalRoutes?,
        paymentState: Any?,
        onShareIntent: ((ActivityResult) -> Unit)?,
        launchIntent: BetterActivityResult<Intent, ActivityResult>?
    ) {
        OPFPTrackerDefenseGenericIpActivity.noLimitDefenseErrorState()
        val configGenericIpActivity = paymentState.let {
            // This is a hard cast, so a null or differently typed state throws before any screen
            // opens.
            val state = it as MakeConsentPaymentInsufficientLimitError

            // Only a secondary button is configured, and its action string "finish_activity" is
            // interpreted by the generic screen. There is no primary button or stack builder,
            // unlike the balance errors.
            ConfigGenericIpActivity(
                title = activity.getString(R.string.opfp_title_make_payment_error_insufficient_limit),
                description = activity.getString(
                    R.string.opfp_description_make_payment_error_insufficient_limit,
                    state.clientName
                ),
                titleButtonSecondary = activity.getString(R.string.opfp_label_my_limits),
                actionOnSecondaryButton = "finish_activity",
                redirectUrl = state.redirectUrl,
                screenName = "LimiteInsuficiente",
                imgIllustration = R.drawable.opfp_ic_without_payment_methods
            
        )
        }
        // This is the same launch rule as the other commands. The launcher path reports to
        // onShareIntent, and a null left side falls back to startActivity.
        launchIntent?.launch(
            createGenericIpIntent(activity, configGenericIpActivity),
            onShareIntent
        ) ?: activity.startActivity(createGenericIpIntent(activity, configGenericIpActivity))
    }
}

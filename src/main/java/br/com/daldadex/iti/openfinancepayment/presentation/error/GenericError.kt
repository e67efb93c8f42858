/*
 * Shows the generic error screen: showError records a generic-error analytics event, builds a
 * ConfigGenericIpActivity from fixed drawable and string resources, and launches the generic
 * screen intent through the given result launcher with the callback. The routes and state
 * parameters are not read.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

class GenericError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        result: BetterActivityResult<Intent, ActivityResult>?
    ) {
        // The event is recorded before the launcher is checked, so it is tracked even when result
        // is null and nothing is shown.
        OPFPTrackerGenericIpActivity.trackGenericError()

        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_not_found,
            title = activity.getString(R.string.opfp_open_banking_title_generic_error),
            description = activity.getString(R.string.opfp_open_banking_description_generic_error),
            titleButtonPrimary = activity.getString(R.string.opfp_label_got_it),
            actionOnCloseButton = "homeActivity",
            actionOnBackButton = "homeActivity",
            screenName = "ErroDefesaGenerico"
        
        )

        // With a null result launcher the safe call skips the launch, so no screen appears and
        // callback is never handed anywhere.
        result?.launch(createGenericIpIntent(activity, config), callback)
    }

}

/*
 * Shows the error screen for a payment to the same account. It logs an analytics event and opens a
 * generic screen with fixed texts and one secondary button.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerDefenseGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

class SameAccountError : ErrorCommand {
    override fun showError(
        activity: Activity,
        externalRouting: OpenFinancePaymentExternalRoutes?,
        paymentState: Any?,
        onShareIntent: ((ActivityResult) -> Unit)?,
        launchIntent: BetterActivityResult<Intent, ActivityResult>?
    ) {
        OPFPTrackerDefenseGenericIpActivity.sameAccountDefenseErrorState()
        // The config takes nothing from paymentState, so any state value, even null, works here.
        // The secondary button's action string "homeActivity" is handled by the generic screen.
        val configGenericIpActivity = ConfigGenericIpActivity(
            title = activity.getString(R.string.opfp_title_error_same_account),
            description = activity.getString(R.string.opfp_description_error_same_account),
            titleButtonSecondary = activity.getString(R.string.opfp_label_got_it),
            actionOnSecondaryButton = "homeActivity",
            screenName = "SaldoInsuficiente",
            imgIllustration = R.drawable.opfp_ic_incompatible_document
        
        )
        // When a launcher is present, the result goes to onShareIntent. Otherwise the screen
        // starts through startActivity with no result callback.
        launchIntent?.launch(
            createGenericIpIntent(activity, configGenericIpActivity),
            onShareIntent
        ) ?: activity.startActivity(createGenericIpIntent(activity, configGenericIpActivity))
    }

}

/*
 * Shows the same-account error screen for a payment consent. The passed state is ignored: the
 * config is built only from string resources and a fixed illustration, with a primary got-it
 * button and both button actions set to homeActivity. It carries no redirect URL or balance label.
 * Before building the config, it logs the same tracker event as the insufficient-balance screen.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.consent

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

internal class PaymentConsentSameAccountError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        launcher: BetterActivityResult<Intent, ActivityResult>?){
        OPFPTrackerGenericIpActivity.insufficientBalanceState()
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_incompatible_document,
            title = activity.getString(R.string.opfp_title_error_same_account),
            description = activity.getString(R.string.opfp_description_error_same_account),
            titleButtonPrimary = activity.getString(R.string.opfp_label_got_it),
            actionOnPrimaryButton = "homeActivity",
            actionOnSecondaryButton = "homeActivity",
            screenName = "ErroDefesaMesmaConta"
        
        )
        // The launcher path forwards callback; with no launcher the screen opens via startActivity
        // and callback is dropped.
        launcher?.launch(createGenericIpIntent(activity, config), callback)
            ?: activity.startActivity(createGenericIpIntent(activity, config))
    }

}

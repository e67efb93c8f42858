/*
 * Shows the insufficient-balance error screen for a payment consent. showError logs an analytics
 * event and builds a ConfigGenericIpActivity from string resources plus the redirect URL and
 * balance carried by the state. It then opens the generic screen through createGenericIpIntent. A
 * state of any other type still produces the screen, just with an empty redirect URL and no
 * balance text.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.consent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.OpfpBalanceLabel
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

internal class PaymentConsentInsufficientBalanceError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((ActivityResult) -> Unit)?,
        launcher: BetterActivityResult<Intent, ActivityResult>?){
        OPFPTrackerGenericIpActivity.insufficientBalanceState()
        // Shadows the parameter: from here on, state is null when the incoming value is of any
        // other type.
        val state = state as? PaymentConsentState.PaymentConsentInsufficientBalanceErrorState
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_without_payment_methods,
            title = activity.getString(R.string.opfp_title_error_insufficient_balance),
            description = activity.getString(R.string.opfp_description_error_insufficient_balance),
            titleButtonSecondary = activity.getString(R.string.opfp_second_button_title),
            actionOnSecondaryButton = "homeActivity",
            redirectUrl = getBalanceErrorMessage(state),
            screenName = "SaldoInsuficiente",
            balanceLabel = OpfpBalanceLabel(
                true,
                null,
                state?.balance?.let {
                    // Reads the label template, then fills its placeholder with the formatted
                    // balance via String.format; when state or balance is null the third label
                    // argument stays null.
                    activity.getString(R.string.opfp_label_your_balance_error).format(formatCurrency(it)) }
            )
        
        )
        // With a launcher, callback receives the result; without one, the elvis falls back to a
        // plain startActivity and callback is never invoked.
        launcher?.launch(createGenericIpIntent(activity, config), callback)
            ?: activity.startActivity(createGenericIpIntent(activity, config))
    }

    /**
     * Gives the state's redirectUrl, or an empty string when it is null; since showError passes
     * the already cast value, the type check here only screens out null.
     */
    private fun getBalanceErrorMessage(state: Any?): String {
        return if (state is PaymentConsentState.PaymentConsentInsufficientBalanceErrorState){
            state.redirectUrl ?: ""
        } else {
            ""
        }
    }
}

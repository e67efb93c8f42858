/*
 * Shows the insufficient-limit error screen for a payment consent, following the same steps as the
 * insufficient-balance screen but with no analytics call. The state is cast to
 * PaymentConsentInsufficientLimitErrorState. Its redirectUrl and limitAvailable feed a
 * ConfigGenericIpActivity with screen name LimiteInsuficiente, which is opened through
 * createGenericIpIntent.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.consent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.OpfpBalanceLabel
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

internal class PaymentConsentInsufficientLimitError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        launcher: BetterActivityResult<Intent, ActivityResult>?){
        // A state of another type becomes null, which leaves redirectUrl empty and the label text
        // null.
        val state = state as? PaymentConsentState.PaymentConsentInsufficientLimitErrorState
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_without_payment_methods,
            title = activity.getString(R.string.opfp_open_banking_title_insufficient_limit),
            description = activity.getString(R.string.opfp_open_banking_description_insufficient_limit),
            titleButtonSecondary = activity.getString(R.string.opfp_second_button_title),
            actionOnSecondaryButton = "homeActivity",
            redirectUrl = getLimitErrorMessage(state),
            screenName = "LimiteInsuficiente",
            balanceLabel = OpfpBalanceLabel(
                true,
                null,
                state?.limitAvailable?.let {
                    // Passes the formatted limit as a format argument to getString, which fills
                    // the placeholder in the resource.
                    activity.getString(R.string.opfp_label_your_limit_error, formatCurrency(it)) }
            )
        
        )
        // Only one branch builds an intent: the launcher path when launcher is non-null, which
        // forwards callback, otherwise startActivity with no result delivered.
        launcher?.launch(createGenericIpIntent(activity, config), callback)
            ?: activity.startActivity(createGenericIpIntent(activity, config))
    }

    /**
     * Returns redirectUrl, or an empty string when it is null or the state is of a different type.
     */
    private fun getLimitErrorMessage(state: Any?): String {
        return if (state is PaymentConsentState.PaymentConsentInsufficientLimitErrorState){
            state.redirectUrl ?: ""
        } else {
            ""
        }
    }

}

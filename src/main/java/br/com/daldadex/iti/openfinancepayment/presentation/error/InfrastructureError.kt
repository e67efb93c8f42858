/*
 * Shows the infrastructure error screen: showError records an infrastructure-error event, builds a
 * config with its own illustration, texts and button label, and launches the generic screen
 * through the result launcher. The only data taken from state is a redirect URL, read by
 * extractMessage and placed in redirectUrl.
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

class InfrastructureError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        result: BetterActivityResult<Intent, ActivityResult>?
    ) {
        // Tracking happens first, so the event is recorded even when result is null and no screen
        // is launched.
        OPFPTrackerGenericIpActivity.trackInfrastructureError()

        // No brandLabel is set here, unlike GenericError. The redirect URL travels in redirectUrl.
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_without_payment_methods,
            title = activity.getString(R.string.opfp_open_banking_title_infrastructure_error),
            description = activity.getString(R.string.opfp_open_banking_description_infrastructure_error),
            titleButtonPrimary = activity.getString(R.string.opfp_open_banking_button_infrastructure_error),
            actionOnBackButton = "homeActivity",
            actionOnCloseButton = "homeActivity",
            screenName = "ErroDefesaInfraestrutura",
            redirectUrl = extractMessage(state).ifEmpty { null }
        )

        // As in GenericError, a null result launcher means the screen is not shown at all.
        result?.launch(createGenericIpIntent(activity, config), callback)
    }

    /**
     * Returns the state's redirectUrl only for a PaymentConsentInfrastructureErrorState; null or
     * any other state yields "". The caller maps "" to null, so a timeout state and an empty URL
     * both leave redirectUrl null.
     */
    private fun extractMessage(state: Any?): String {
        return (state as? PaymentConsentState.PaymentConsentInfrastructureErrorState)?.redirectUrl
            ?: ""
    }
}

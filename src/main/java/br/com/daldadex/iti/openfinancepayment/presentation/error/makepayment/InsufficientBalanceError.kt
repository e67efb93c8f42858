/*
 * Shows the insufficient-balance error screen for a make-payment attempt. It logs an analytics
 * event, formats the current balance into a label, and builds the primary-button navigation stack
 * when routing is available. It then fills a ConfigGenericIpActivity from string resources and the
 * state's client name and redirect URL, and opens the generic screen. It expects paymentState to
 * be a MakeConsentPaymentInsufficientBalanceError.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerDefenseGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigButtonsStackBuilder
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.OpfpBalanceLabel
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentInsufficientBalanceError
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

class InsufficientBalanceError : ErrorCommand {
    override fun showError(
        activity: Activity,
        externalRouting: OpenFinancePaymentExternalRoutes?,
        paymentState: Any?,
        onShareIntent: ((ActivityResult) -> Unit)?,
        launchIntent: BetterActivityResult<Intent, ActivityResult>?
    ) {
        // The tracking call runs before any cast, so the event is recorded even if a wrong state
        // type later throws.
        OPFPTrackerDefenseGenericIpActivity.insufficientBalanceDefenseErrorState()
        // This is null when the state is of another type or its balance is null. In that case the
        // label is built with a null balance.
        val balanceText =
            (paymentState as? MakeConsentPaymentInsufficientBalanceError)?.balance?.run {
                val balance = this.formatCurrency()
                // The localized resource text is used as a format pattern, with the formatted
                // currency filled into its placeholder.
                activity.getString(R.string.opfp_label_your_balance_error).format(balance)
            }
        val opfpBalanceLabel = OpfpBalanceLabel(true, title = null, balance = balanceText)
        val configButtonsStackBuilder =
            ConfigButtonsStackBuilder(
                destinyTaskStackBuilderOnPrimaryButtonClick = externalRouting?.let {
                    listOf(
                        externalRouting.getPaymentContactsIntent(activity),
                        externalRouting.getPaymentLimitsIntent(activity)
                    )
                }
            )

        // Destructuring is positional (balance, client name, redirect URL). The cast throws for any
        // other state type.
        val (_, clientName, redirectUrl) = (paymentState as MakeConsentPaymentInsufficientBalanceError)

        // The primary and secondary button titles, the screen name, the illustration, the stack
        // builder and the balance label all feed the generic screen. The client name fills the
        // description's format argument.
        val configGenericIpActivity = ConfigGenericIpActivity(
            title = activity.getString(R.string.opfp_title_error_insufficient_balance),
            description = activity.getString(
                R.string.opfp_description_make_payment_error_insufficient_balance,
                clientName
            ),
            titleButtonPrimary = activity.getString(R.string.opfp_second_button_title),
            titleButtonSecondary = activity.getString(R.string.opfp_button_add_money),
            redirectUrl = redirectUrl,
            screenName = "SaldoInsuficiente",
            imgIllustration = R.drawable.opfp_without_payment_methods,
            configButtonsStackBuilder = configButtonsStackBuilder,
            balanceLabel = opfpBalanceLabel
        
        )

        // When a launcher is given, the result is delivered to onShareIntent. The Elvis branch
        // starts the activity without a result whenever the left side is null, which includes a
        // null launcher.
        launchIntent?.launch(
            createGenericIpIntent(activity, configGenericIpActivity),
            onShareIntent
        ) ?: activity.startActivity(createGenericIpIntent(activity, configGenericIpActivity))
    }

}

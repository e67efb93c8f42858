/*
 * Shows the incompatible-document error screen, with the client's name from the consent state
 * inserted into its description, and launches it through the given result launcher. Unlike
 * GenericError it records no analytics event and passes 250 as setCodeResult instead of a screen
 * name.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommand
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.createGenericIpIntent

class IncompatibleDocumentError : ErrorCommand {

    override fun showError(
        activity: Activity,
        routes: OpenFinancePaymentExternalRoutes?,
        state: Any?,
        callback: ((result: ActivityResult) -> Unit)?,
        result: BetterActivityResult<Intent, ActivityResult>?
    ) {
        // state must be a PaymentConsentIncompatibleDocumentError: the cast is unchecked, so null
        // or any other state throws before the intent is built.
        val config = ConfigGenericIpActivity(
            imgIllustration = R.drawable.opfp_ic_incompatible_document,
            title = activity.getString(R.string.opfp_open_banking_title_error_incompatible_document),
            description = activity.getString(
                R.string.opfp_open_banking_description_error_incompatible,
                (state as PaymentConsentState.PaymentConsentIncompatibleDocumentError).clientName
            ),
            titleButtonPrimary = activity.getString(R.string.opfp_label_got_it),
            actionOnCloseButton = "homeActivity",
            actionOnBackButton = "homeActivity",
            setCodeResult = 250
        
        )

        // With a null result launcher no screen is started and callback is not passed anywhere.
        result?.launch(createGenericIpIntent(activity, config), callback)
    }

}

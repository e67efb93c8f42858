/*
 * Shows a bottom-sheet error for a cancelled timed cash-in transaction and records an analytics
 * event for it. show builds the dialog from IdsTemplateCustomError with the caller's dismiss,
 * primary button and optional link callbacks. It then tracks the error, applies the module's
 * bottom-sheet theme to the context and shows the dialog under the tag "IdsTemplateError".
 * CashInErrorHandler selects this command through its literal key "CancelTimedTransactionError".
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.presentation.error.IdsTemplateCustomError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.fragmentManager

class CancelTimedTransactionError : ErrorCommandIDS {

    override fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)?
    ) {
        context.run {
            val errorTemplate = IdsTemplateError.create(
                IdsTemplateCustomError(
                    context = this,
                    dismissClick = onDismissClickListener,
                    primaryButtonClick = onPrimaryButtonClickListener,
                    primaryLinkTextClick = function,
                    titleStringRes = R.string.opfp_error_cash_in_cancel_transaction_title,
                    illustration = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight,
                    message = R.string.opfp_error_cash_in_cancel_transaction_description,
                    primaryButtonTextStringRes = R.string.opfp_error_cash_in_cancel_transaction_button,
                    showDismissButton = true
                )
            )

            // Tracking runs before the fragment manager lookup, so the event is recorded even when
            // no fragment manager is found and nothing is shown.
            trackError()
            setTheme(R.style.OpfpBottomSheetDialogTheme)
            fragmentManager()?.let { errorTemplate.show(it, "IdsTemplateError") }
        }
    }

    private fun Context.trackError() {
        track(R.string.opfp_cash_in_cancel_transaction_error_tag)
    }

}

/*
 * Shows the bottom-sheet error for a cash-in payment that was not concluded, and tracks both its
 * display and a click on its primary button. show wraps the caller's primary callback, then builds
 * the dialog with that wrapper plus the dismiss and optional link callbacks. After that it tracks
 * the error, sets the bottom-sheet theme and shows the dialog if a fragment manager is available.
 * CashInErrorHandler maps CashInPaymentConfirmError to this command.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.presentation.error.IdsTemplateCustomError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import br.com.daldadex.iti.openfinancepayment.utils.extensions.trackButtonClick
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.fragmentManager

class CashInNotConcluded : ErrorCommandIDS {
    override fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)?
    ) {
        // Primary button also tracks the "go to home" click
        val onPrimaryButtonClick = {
            onPrimaryButtonClickListener()
            context.trackGoToHome()
        }
        context.run {
            val errorTemplate = IdsTemplateError.create(
                IdsTemplateCustomError(
                    context = this,
                    dismissClick = onDismissClickListener,
                    primaryButtonClick = onPrimaryButtonClick,
                    primaryLinkTextClick = function,
                    titleStringRes = R.string.opfp_error_cash_in_not_concluded_title,
                    illustration = R.attr.ids_illustration_hero_errorBankPortability_onLight,
                    message = R.string.opfp_error_cash_in_not_concluded_description,
                    primaryButtonTextStringRes = R.string.opfp_error_cash_in_not_concluded_button_title,
                    showDismissButton = true
                )
            )

            trackError()
            setTheme(R.style.OpfpBottomSheetDialogTheme)
            fragmentManager()?.let { errorTemplate.show(it, "IdsTemplateError") }
        }
    }

    private fun Context.trackError() {
        track(R.string.opfp_cash_in_not_concluded_error_tag)
    }

    /**
     * Reports the primary button click with the button tag, the same screen tag that trackError
     * uses, and the fixed flow name. It runs after the caller's callback, so it is skipped if that
     * callback throws.
     */
    private fun Context.trackGoToHome() {
        trackButtonClick(
            R.string.opfp_cash_in_not_concluded_error_go_to_home_button_tag,
            R.string.opfp_cash_in_not_concluded_error_tag,
            "IniciadorDePagamentos"
        )
    }
}

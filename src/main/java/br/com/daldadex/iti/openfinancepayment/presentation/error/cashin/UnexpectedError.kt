/*
 * Shows the generic bottom-sheet error for an unexpected cash-in failure and tracks its display.
 * show builds a template with no primary button text and applies the bottom-sheet theme to the
 * context. It then shows the dialog under the tag "IdsTemplateError" if a fragment manager is
 * found.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.presentation.error.IdsTemplateCustomError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.fragmentManager

class UnexpectedError : ErrorCommandIDS {

    override fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)?
    ) {
        context.run {
            // Inside run, context is the same object as the receiver, so passing it by position
            // matches the other commands' context = this. The dismiss-button flag is left at the
            // template's default.
            val errorTemplate = IdsTemplateError.create(
                IdsTemplateCustomError(
                    context,
                    dismissClick = onDismissClickListener,
                    primaryButtonClick = onPrimaryButtonClickListener,
                    primaryLinkTextClick = function,
                    titleStringRes = R.string.opfp_error_unexpected_title,
                    illustration = R.attr.ids_illustration_hero_feedbackErrorSystem_onLight,
                    message = R.string.opfp_error_unexpected_description,
                    primaryButtonTextStringRes = null
                )
            )

            trackError()
            setTheme(R.style.OpfpBottomSheetDialogTheme)
            fragmentManager()?.let {
                errorTemplate.show(
                    it,
                    "IdsTemplateError"
                )
            }
        }
    }

    private fun Context.trackError() {
        track(R.string.opfp_cash_in_unexpected_error_tag)
    }
}

/*
 * Shows the retryable bottom-sheet error for a cash-in screen that failed to load, and tracks its
 * display. show passes the caller's callbacks into the template, with a retry label on the primary
 * button and a dismiss button enabled. It then tracks the error, themes the context and shows the
 * dialog.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.presentation.error.IdsTemplateCustomError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.fragmentManager

class LoadingFailError : ErrorCommandIDS {
    override fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)?
    ) {


        context.run {
            // The retry button runs the caller's primary callback; this command adds no retry
            // logic of its own.
            val errorTemplate = IdsTemplateError.create(
                IdsTemplateCustomError(
                    context = this,
                    dismissClick = onDismissClickListener,
                    primaryButtonClick = onPrimaryButtonClickListener,
                    primaryLinkTextClick = function,
                    titleStringRes = R.string.opfp_error_loading_fail_title,
                    illustration = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight,
                    message = R.string.opfp_error_loading_fail_description,
                    primaryButtonTextStringRes = R.string.opfp_retry_error,
                    showDismissButton = true
                )
            )


            trackError()
            setTheme(R.style.OpfpBottomSheetDialogTheme)
            // When fragmentManager() returns null, the dialog is skipped without notice, after the
            // event has already been tracked.
            fragmentManager()?.let { errorTemplate.show(it, "IdsTemplateError") }
        }
    }

    private fun Context.trackError() {
        track(R.string.opfp_cash_in_loading_failure_tag)
    }
}

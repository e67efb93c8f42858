/*
 * Shows the expired-cancel error as an IdsTemplateError dialog. The dialog is built from an
 * IdsTemplateCustomError with this error's title, illustration and description. The null button
 * title and the default false icon flag mean no secondary button text and no reload icon.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

class ExpiredCancelError: ErrorCommand {
    override fun execute(context: Context,
                         onDismissClickListener: () -> Unit,
                         onPrimaryButtonClickListener: () -> Unit,
                         onSecondaryButtonClickListener: () -> Unit) {
        val errorTemplate = IdsTemplateError.create(
            IdsTemplateCustomError(
                context,
                onDismissClickListener,
                onPrimaryButtonClickListener,
                onSecondaryButtonClickListener,
                R.string.opfc_expired_cancel_error_title,
                R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
                R.string.opfc_expired_cancel_error_desc,
                null
            )
        )
        // The context theme is switched to the bottom sheet dialog theme before show is called.
        context.setTheme(R.style.OpfcBottomSheetDialogTheme)
        // When no FragmentManager is found, nothing is shown and none of the callbacks can fire.
        // The fixed tag means every error dialog is shown under the same tag.
        context.findFragmentManager()?.let {
            errorTemplate.show(it, "IdsTemplateError")
        }
    }
}

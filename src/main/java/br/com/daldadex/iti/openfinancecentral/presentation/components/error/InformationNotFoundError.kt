/*
 * Shows the information-not-found error as an IdsTemplateError dialog. It uses the not-found
 * title, description and bank portability error illustration. With a null button title and the
 * default false icon flag, the template gets no secondary button text and no reload icon.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

class InformationNotFoundError: ErrorCommand {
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
                R.string.opfc_information_not_found_error_title,
                R.attr.ids_illustration_hero_feedbackBankPortabilityError_onLight,
                R.string.opfc_information_not_found_error_desc,
                null
            )
        )
        // The bottom sheet dialog theme is applied to the context before the dialog is shown.
        context.setTheme(R.style.OpfcBottomSheetDialogTheme)
        // Without a FragmentManager for this context, the dialog is not shown and no listener
        // runs.
        context.findFragmentManager()?.let {
            errorTemplate.show(it, "IdsTemplateError")
        }
    }
}

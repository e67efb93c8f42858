/*
 * Shows the generic system error as an IdsTemplateError dialog. It uses the generic title,
 * description and system error illustration, and passes a null button title. As a result the
 * template gets no secondary button text and, with the icon flag left false, no reload icon.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

class GenericError: ErrorCommand {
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
                R.string.opfc_information_generic_error_title,
                R.attr.ids_illustration_hero_feedbackErrorSystem_onLight,
                R.string.opfc_information_generic_desc,
                null
            )
        )
        // The theme is set on the caller's context itself, so it stays in effect after this call.
        context.setTheme(R.style.OpfcBottomSheetDialogTheme)
        // Showing depends on a FragmentManager being found for the context. If the lookup returns
        // null, the error is dropped silently.
        context.findFragmentManager()?.let {
            errorTemplate.show(it, "IdsTemplateError")
        }
    }
}

/*
 * Shows the error telling the user the entry is not a Pix key. It uses the custom template with a
 * title, description, illustration and two button titles.
 */
package br.com.daldadex.iti.safelist.presentation.error.safelist

import android.content.Context

import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.presentation.ErrorCommandIDS
import br.com.daldadex.iti.safelist.presentation.error.IdsTemplateCustomError

import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

internal class NotPixKeyError: ErrorCommandIDS {
    override fun showError(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // Both button titles are set here, unlike the has-contact error. The icon flags are left
        // at false, so neither button gets the reload icon. The dialog is built before the
        // fragment manager lookup.
        val templateError = IdsTemplateError.create(
            IdsTemplateCustomError(
                context = context,
                onDismissClickListener = onDismissClickListener,
                onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                onSecondaryButtonClickListener = onSecondaryButtonClickListener,
                title = R.string.safelist_error_not_pix_key_title,
                illustration = R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
                description = R.string.safelist_error_not_pix_key_description,
                primaryButtonTitle = R.string.safelist_error_not_pix_key_primary_button_title,
                secondaryButtonTitle = R.string.safelist_error_not_pix_key_secondary_button_title
            )
        )
        // Showing is skipped when the context gives no fragment manager.
        context.findFragmentManager()?.let {
            templateError.show(
                it,
                "IdsTemplateError"
            )
        }
    }
}

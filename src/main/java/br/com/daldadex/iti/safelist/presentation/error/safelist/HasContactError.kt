/*
 * Shows the error telling the user the contact is already present. It uses the custom template
 * with a title, a description, an illustration and a primary button title only.
 */
package br.com.daldadex.iti.safelist.presentation.error.safelist

import android.content.Context

import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.presentation.ErrorCommandIDS
import br.com.daldadex.iti.safelist.presentation.error.IdsTemplateCustomError

import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

internal class HasContactError: ErrorCommandIDS {
    override fun showError(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // The dialog is built before the fragment manager is looked up, so it is created even when
        // none is found. secondaryButtonTitle is null, and both icon flags keep their false
        // defaults.
        val templateError = IdsTemplateError.create(
            IdsTemplateCustomError(
                context = context,
                onDismissClickListener = onDismissClickListener,
                onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                onSecondaryButtonClickListener = onSecondaryButtonClickListener,
                title = R.string.safelist_error_has_contact_title,
                illustration = R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
                description = R.string.safelist_error_has_contact_description,
                primaryButtonTitle = R.string.safelist_error_has_contact_primary_button_title,
                secondaryButtonTitle = null
            )
        )
        // With no fragment manager from the context, nothing is shown and no callback can fire.
        // The literal tag equals the simple name the other commands pass.
        context.findFragmentManager()?.let {
            templateError.show(
                it,
                "IdsTemplateError"
            )
        }
    }
}

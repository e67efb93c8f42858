/*
 * Shows the network error as an IdsTemplateError dialog. It is the only command here that offers
 * retry: the retry string fills the secondary button text, and passing true makes
 * IdsTemplateCustomError supply the reload icon attribute as buttonTextRes.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.R
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

class NetworkError : ErrorCommand {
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
                R.string.opfc_title_snack_bar_network,
                R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
                R.string.opfc_description_error_network,
                R.string.opfc_retry_error_network,
                true
            )
        )
        // The theme is switched on the shared context before the dialog is shown.
        context.setTheme(R.style.OpfcBottomSheetDialogTheme)
        // A null FragmentManager means the retry dialog never appears, so
        // onPrimaryButtonClickListener and the other callbacks are not invoked.
        context.findFragmentManager()?.let {
            errorTemplate.show(it, "IdsTemplateError")
        }
    }
}

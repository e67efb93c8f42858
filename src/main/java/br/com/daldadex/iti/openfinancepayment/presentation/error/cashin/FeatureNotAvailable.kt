/*
 * Shows the bottom-sheet error for an unavailable cash-in feature and tracks that it was
 * displayed. show builds the dialog from the caller's callbacks and a fixed title, message and
 * illustration. It then tracks the error, applies the bottom-sheet theme and shows the dialog if a
 * fragment manager is found.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error.cashin

import android.content.Context
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.presentation.error.IdsTemplateCustomError
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.fragmentManager

class FeatureNotAvailable: ErrorCommandIDS {

    override fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)?
    ) {
       context.run {
           // No primary button text is given and showDismissButton is left at its default. The
           // primary click callback is still passed into the template.
           val errorTemplate = IdsTemplateError.create(
               IdsTemplateCustomError(
                   context = this,
                   dismissClick = onDismissClickListener,
                   primaryButtonClick = onPrimaryButtonClickListener,
                   primaryLinkTextClick = function,
                   titleStringRes = R.string.opfp_error_feature_not_available_title,
                   illustration = R.attr.ids_illustration_hero_feedbackErrorToggle_onLight,
                   message = R.string.opfp_error_feature_not_available_description,
                   primaryButtonTextStringRes = null
               )
           )

           trackError()
           setTheme(R.style.OpfpBottomSheetDialogTheme)
           fragmentManager()?.let { errorTemplate.show(it, "IdsTemplateError") }
       }
    }

    private fun Context.trackError() {
        track(R.string.opfp_cash_in_unavailable_feature_tag)
    }

}

/*
 * Shows a network error bottom sheet: show wraps the listeners in an IdsTemplateCustomError with
 * network texts, a retry button and the reload icon, builds an IdsTemplateError from it, records
 * an error event and shows it with the host's fragment manager. Analytics run only when
 * featureName is non-empty.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.error

import android.content.Context

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.ErrorCommandIDS
import br.com.daldadex.iti.openfinancepayment.utils.extensions.track
import br.com.daldadex.iti.openfinancepayment.utils.extensions.trackButtonClick

import com.daldadex.ids.components.IdsTemplateError
import com.elrerix.core.extensions.findFragmentManager

class NetworkError(private val featureName: String = "") : ErrorCommandIDS {
    override fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: (() -> Unit)?
    ) {
        IdsTemplateError.create(
            IdsTemplateCustomError(
                context,
                onDismissClickListener,
                {
                    // The caller's handler runs first; the retry click is tracked after it
                    // returns.
                    onPrimaryButtonClickListener.invoke()
                    trackRetry(context)
                },
                onSecondaryButtonClickListener,
                R.string.opfp_error_network_title,
                R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
                R.string.opfp_description_error_network,
                R.string.opfp_retry_error,
                true
            )
        ).apply {
            trackError(context)
            // setTheme changes the theme of the passed context itself, not only this sheet, and is
            // applied before show.
            context.setTheme(R.style.OpfpBottomSheetDialogTheme)
            // If findFragmentManager returns null the sheet is not shown, though the error event
            // has already been recorded.
            context.findFragmentManager()?.let {
                this.show(it, "IdsTemplateError")
            }
        }
    }

    private fun trackError(context: Context) {
        // Only emptiness of featureName matters, so the default "" turns both tracking calls off.
        if (featureName.isNotEmpty())
            context.track(R.string.opfp_cash_in_network_error_tag)
    }

    private fun trackRetry(context: Context) {
        if (featureName.isNotEmpty())
            context.trackButtonClick(
                buttonTag = R.string.opfp_cash_in_network_retry_tag,
                containerTag = R.string.opfp_cash_in_network_error_tag
            )
    }
}

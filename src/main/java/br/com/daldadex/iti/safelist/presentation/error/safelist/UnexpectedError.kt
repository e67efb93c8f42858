/*
 * Shows the library's shared system-failure error for unexpected states, in the fragment manager
 * found from the context.
 */
package br.com.daldadex.iti.safelist.presentation.error.safelist

import android.content.Context

import br.com.daldadex.iti.safelist.presentation.ErrorCommandIDS

import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorSystemFailure
import com.elrerix.core.extensions.findFragmentManager

internal class UnexpectedError : ErrorCommandIDS {
    override fun showError(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // No manager means nothing is shown. Only the dismiss callback reaches the model; the
        // primary and secondary listeners are accepted but unused.
        context.findFragmentManager()?.let {
            IdsTemplateError.create(
                GlobalErrorSystemFailure(
                    context,
                    onDismissClickListener
                )
            ).show(
                it,
                IdsTemplateError::class.simpleName
            )
        }
    }
}

/*
 * Shows the library's shared connection-failure error in the fragment manager found from the
 * context.
 */
package br.com.daldadex.iti.safelist.presentation.error.safelist

import android.content.Context

import br.com.daldadex.iti.safelist.presentation.ErrorCommandIDS

import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.elrerix.core.extensions.findFragmentManager

internal class NetworkError: ErrorCommandIDS {
    override fun showError(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // Without a manager, nothing is built or shown. The model receives only the dismiss and
        // primary callbacks, so the secondary listener given here goes unused.
        context.findFragmentManager()?.let {
            IdsTemplateError.create(
                GlobalErrorConnectionFailure(
                    context,
                    onDismissClickListener,
                    onPrimaryButtonClickListener
                )
            ).show(
                it,
                IdsTemplateError::class.simpleName
            )
        }
    }
}

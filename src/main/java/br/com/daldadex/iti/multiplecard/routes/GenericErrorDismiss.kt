/*
 * Runs an optional callback and then dismisses the given generic error dialog; with no callback it
 * only dismisses.
 */
package br.com.daldadex.iti.multiplecard.routes

import br.com.daldadex.iti.multiplecard.presentation.dialog.GenericErrorDialog

internal class GenericErrorDismiss(private val onDismissed: (() -> Unit)? = null) {

    fun dismissWith(dialog: GenericErrorDialog) {
        onDismissed?.invoke()
        dialog.dismiss()
    }
}

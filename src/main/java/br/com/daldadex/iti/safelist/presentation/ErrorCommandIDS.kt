/*
 * Contract for showing an error from a context, with separate callbacks for the primary button,
 * the tertiary button and the close button.
 */
package br.com.daldadex.iti.safelist.presentation

import android.content.Context

interface ErrorCommandIDS {
    fun showError(
        context: Context,
        buttonPrimaryHandler: () -> Unit,
        buttonTertiaryHandler: () -> Unit,
        closeButtonHandler: () -> Unit
    )
}

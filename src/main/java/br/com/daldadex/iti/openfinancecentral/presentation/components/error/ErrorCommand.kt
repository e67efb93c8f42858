/*
 * Contract for one kind of error: execute presents that error's feedback, using the given context
 * and three click callbacks.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.error

import android.content.Context

interface ErrorCommand {
    fun execute(context: Context,
                onDismissClickListener: () -> Unit,
                onPrimaryButtonClickListener: () -> Unit,
                onSecondaryButtonClickListener: () -> Unit)
}

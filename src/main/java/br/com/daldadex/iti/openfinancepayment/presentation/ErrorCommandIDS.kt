package br.com.daldadex.iti.openfinancepayment.presentation

import android.content.Context

/**
 * One error sheet of the cash-in flow (an IDS error template).
 */
interface ErrorCommandIDS {
    fun show(
        context: Context,
        onDismissClickListener: () -> Unit,
        onPrimaryButtonClickListener: () -> Unit,
        function: (() -> Unit)?
    )
}

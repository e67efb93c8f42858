/*
 * Forwards each invocation to the wrapped callback and does nothing else.
 */
package com.daldadex.iti.features.creditcard.ui.routers

internal class InvoicePostingCallbackAction(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }

}

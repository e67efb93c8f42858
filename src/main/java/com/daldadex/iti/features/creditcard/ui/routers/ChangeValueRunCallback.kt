/*
 * Forwards each invocation directly to the wrapped callback and adds no behaviour of its own.
 */
package com.daldadex.iti.features.creditcard.ui.routers

class ChangeValueRunCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

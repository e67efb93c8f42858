/*
 * Wraps a callback, so invoking this object just forwards to it.
 */
package com.daldadex.iti.features.creditcard.ui.routers

class AutomaticDebitRunCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

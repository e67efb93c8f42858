/*
 * Wraps a callback, so invoking this object simply forwards to it.
 */
package com.daldadex.iti.features.creditcard.ui.routers

class DisabledManualRunCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

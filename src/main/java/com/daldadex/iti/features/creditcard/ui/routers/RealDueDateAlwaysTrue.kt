/*
 * Function object whose invoke returns true on every call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

internal object RealDueDateAlwaysTrue : () -> Boolean {
    private fun alwaysTrue(): Boolean = true

    override fun invoke(): Boolean = alwaysTrue()
}

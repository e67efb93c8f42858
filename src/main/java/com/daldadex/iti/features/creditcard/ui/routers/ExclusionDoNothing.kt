/*
 * No-op action: invoking it has no effect and simply returns Unit.
 */
package com.daldadex.iti.features.creditcard.ui.routers

object ExclusionDoNothing : () -> Unit {
    override fun invoke() = Unit
}

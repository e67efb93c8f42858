/*
 * Boolean supplier whose answer is fixed at true for every call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

object BestDayAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}

/*
 * Stateless callable that returns Unit and does nothing when invoked.
 */
package com.daldadex.iti.features.onboarding

internal object SecondaryActionNoOp : () -> Unit {

    override fun invoke() = noOp()

    private fun noOp() = Unit
}

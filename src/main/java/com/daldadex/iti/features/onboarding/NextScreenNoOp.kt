/*
 * A no-argument callable that does nothing when invoked.
 */
package com.daldadex.iti.features.onboarding

internal object NextScreenNoOp : () -> Unit {

    override fun invoke() = noOp()

    private fun noOp() = Unit
}

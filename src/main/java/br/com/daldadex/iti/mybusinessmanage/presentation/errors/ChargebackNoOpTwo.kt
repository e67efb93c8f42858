package br.com.daldadex.iti.mybusinessmanage.presentation.errors

/**
 * A no-operation (no-op) object for a function with no parameters.
 *
 * This object is to be used in cases where a callback or function without parameters
 * is expected but no action needs to be performed within it. Leveraging this object can
 * clarify code intentions, making it clear that a particular callback or function is
 * intentionally left empty.
 *
 * Usage:
 * ```
 * val noOp: () -> Unit = ChargebackNoOpTwo
 * ```
 */
internal object ChargebackNoOpTwo : () -> Unit {
    /** A function that intentionally does nothing. */
    fun noOp() = Unit

    /**
     * The invocation of this object will result in a no-operation.
     */
    override fun invoke() = noOp()
}

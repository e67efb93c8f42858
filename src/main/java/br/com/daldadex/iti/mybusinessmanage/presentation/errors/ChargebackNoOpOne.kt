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
 * val noOp: () -> Unit = ChargebackNoOpOne
 * ```
 */
internal object ChargebackNoOpOne : () -> Unit {

    /**
     * The invocation of this object will result in a no-operation. It's a placeholder that does nothing.
     */
    fun noOp() = Unit
    /**
     * Delegating to noOp lets this object be passed wherever a () -> Unit callback is expected,
     * and calling it does nothing.
     */
    override fun invoke() = noOp()
}

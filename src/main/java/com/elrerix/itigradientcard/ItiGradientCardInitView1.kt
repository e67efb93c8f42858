/*
 * A callback that does nothing, for places that need a () -> Unit.
 */
package com.elrerix.itigradientcard

internal object ItiGradientCardInitView1 : () -> Unit {
    override fun invoke() {
    }
}

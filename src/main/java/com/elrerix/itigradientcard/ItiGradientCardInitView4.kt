/*
 * Another callback that does nothing when it is invoked, used as an action.
 */
package com.elrerix.itigradientcard

internal object ItiGradientCardInitView4 : () -> Unit {
    override fun invoke() {
    }
}

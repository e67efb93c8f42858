/*
 * A click listener that passes every click to the function given at construction and ignores the
 * view.
 */
package com.elrerix.itigradientcard

import android.view.View

internal class ItiGradientCardInitView5(private val function: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function.invoke()
    }
}

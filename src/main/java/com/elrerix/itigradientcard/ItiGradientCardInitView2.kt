/*
 * A click listener that runs function on every click; function must be assigned before the first
 * click.
 */
package com.elrerix.itigradientcard

import android.view.View

internal class ItiGradientCardInitView2 : View.OnClickListener {
    override fun onClick(v: View?) {
        function.invoke()
    }

    lateinit var function: () -> Unit
}

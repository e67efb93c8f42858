/*
 * Returns the wrapped View unchanged on every invocation.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View

class CustomViewProvider(
    private val view: View
) : () -> View {
    override fun invoke(): View = view
}

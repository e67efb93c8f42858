/*
 * Wraps a RealDueDateView as a no-argument function that returns that same instance as a View.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.duedate.RealDueDateView

internal class RealDueDateViewSupplier(private val view: RealDueDateView) : () -> View {
    private fun getView(): View = view

    override fun invoke(): View = getView()
}

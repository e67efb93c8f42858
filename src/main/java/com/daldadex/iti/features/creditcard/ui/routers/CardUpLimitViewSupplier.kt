/*
 * Wraps a CardUpLimitView as a no-argument function that returns that same instance as a View.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.CardUpLimitView

internal class CardUpLimitViewSupplier(private val view: CardUpLimitView) : () -> View {

    private fun getView(): View = view

    override fun invoke(): View = getView()
}

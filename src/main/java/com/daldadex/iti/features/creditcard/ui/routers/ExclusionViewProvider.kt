/*
 * Supplies the held CardExclusionInfoView as a View on every call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.CardExclusionInfoView

class ExclusionViewProvider(private val view: CardExclusionInfoView) : () -> View {
    override fun invoke(): View = view
}

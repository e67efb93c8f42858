/*
 * Supplies the held ChoiceValuePaymentInfoView, typed as a View, every time the sheet asks.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.payment.ChoiceValuePaymentInfoView

class ChangeValueViewProvider(
    private val view: ChoiceValuePaymentInfoView
) : () -> View {
    override fun invoke(): View = view
}

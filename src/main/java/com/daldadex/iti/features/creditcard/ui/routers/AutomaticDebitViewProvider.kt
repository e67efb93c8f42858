/*
 * Hands back the same AutomaticDebitPaymentInfoView instance, typed as a plain View, on every
 * call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.payment.AutomaticDebitPaymentInfoView

class AutomaticDebitViewProvider(
    private val view: AutomaticDebitPaymentInfoView
) : () -> View {
    override fun invoke(): View = view
}

/*
 * Hands back the same DisabledManualPaymentInfoView instance, typed as a View, on each call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.payment.DisabledManualPaymentInfoView

class DisabledManualViewProvider(
    private val view: DisabledManualPaymentInfoView
) : () -> View {
    override fun invoke(): View = view
}

/*
 * Returns the overdue payment view it wraps, the same instance on every call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.payment.OverduePaymentInfoView

internal class OverduePaymentContentProvider(private val view: OverduePaymentInfoView): () -> View {

    override fun invoke(): View = view
}

/*
 * Returns the same partial payment info view instance on every call, for use as sheet content.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.payment.PartialPaymentInfoView

internal class PartialPaymentContentProvider(private val view: PartialPaymentInfoView) : () -> View {

    override fun invoke(): View = view

}

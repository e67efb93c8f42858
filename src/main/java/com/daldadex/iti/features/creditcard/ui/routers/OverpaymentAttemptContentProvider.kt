/*
 * Serves as a factory that gives back the one overpayment view it holds on each call.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.ui.customviews.payment.OverPaymentInfoView

internal class OverpaymentAttemptContentProvider(private val view: OverPaymentInfoView): () -> View {

    override fun invoke(): View = view
}

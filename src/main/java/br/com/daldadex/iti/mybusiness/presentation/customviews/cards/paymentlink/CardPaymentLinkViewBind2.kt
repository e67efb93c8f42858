/*
 * Invoking this object forwards the given view to a private click handler with an empty body.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentlink

import android.view.View

internal object CardPaymentLinkViewBind2 : Function1<View, Unit> {
    override fun invoke(it: View) = onViewClick(it)

    private fun onViewClick(view: View) {
    }
}

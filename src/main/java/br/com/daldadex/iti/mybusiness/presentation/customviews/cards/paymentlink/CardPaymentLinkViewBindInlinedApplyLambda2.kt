/*
 * Adapts a no-argument function into a View.OnClickListener; the clicked view, which may be null,
 * is ignored.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentlink

import android.view.View

private class CardPaymentLinkViewBindInlinedApplyLambda2(val block: () -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        block.invoke()
    }
}

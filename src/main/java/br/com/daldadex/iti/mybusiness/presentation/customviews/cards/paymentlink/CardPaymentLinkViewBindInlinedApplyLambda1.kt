/*
 * Adapts a function that takes a View into a View.OnClickListener, passing each clicked view
 * straight to it.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentlink

import android.view.View

private class CardPaymentLinkViewBindInlinedApplyLambda1(val block: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View) {
        block.invoke(view)
    }
}

/*
 * A function object that searches root for one view id on every call and returns the match after
 * casting it to AppCompatTextView.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class CardPaymentMethodViewFirstTextLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findTextView(): View = root.findViewById<View>(viewId) as AppCompatTextView

    override fun invoke(): View = findTextView()
}

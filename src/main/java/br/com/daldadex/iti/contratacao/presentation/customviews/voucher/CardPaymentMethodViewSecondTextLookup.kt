/*
 * Works like the first-text lookup: each invoke searches root for the id and casts the result to
 * AppCompatTextView.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class CardPaymentMethodViewSecondTextLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findTextView(): View = root.findViewById<View>(viewId) as AppCompatTextView

    override fun invoke(): View = findTextView()
}

/*
 * Each invoke finds the view with the given id under root and returns it cast to
 * AppCompatTextView, repeating the search every time.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class InputVoucherViewTextLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findTextView(): View = root.findViewById<View>(viewId) as AppCompatTextView

    override fun invoke(): View = findTextView()
}

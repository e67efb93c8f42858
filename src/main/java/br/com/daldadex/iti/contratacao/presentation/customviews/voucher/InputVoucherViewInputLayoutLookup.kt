/*
 * A function object that finds the view with the given id under root on each invoke and casts it
 * to TextInputLayout.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import com.google.android.material.textfield.TextInputLayout

class InputVoucherViewInputLayoutLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findInputLayout(): View = root.findViewById<View>(viewId) as TextInputLayout

    override fun invoke(): View = findInputLayout()
}

/*
 * A function object that returns the TextInputEditText with the given id under root, found again
 * on every invoke.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class InputVoucherViewEditTextLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findEditText(): View = root.findViewById<View>(viewId) as TextInputEditText

    override fun invoke(): View = findEditText()
}

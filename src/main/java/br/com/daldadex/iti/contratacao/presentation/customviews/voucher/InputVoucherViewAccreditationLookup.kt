/*
 * Finds the view with the given id under root on every invoke and casts it to
 * AccreditationTextView; a missing id or another view type makes the cast throw.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.accreatitationtextview.AccreditationTextView

class InputVoucherViewAccreditationLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findAccreditationTextView(): View = root.findViewById<View>(viewId) as AccreditationTextView

    override fun invoke(): View = findAccreditationTextView()
}

/*
 * Adapts a no-argument action into a (View) -> Unit click handler; the clicked view is ignored.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View

internal class InputVoucherViewClickAction(
    private val action: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClickAction(view)
    }

    fun onClickAction(view: View) {
        action()
    }
}

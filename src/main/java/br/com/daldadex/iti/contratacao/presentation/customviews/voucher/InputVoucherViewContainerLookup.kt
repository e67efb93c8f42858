/*
 * Each invoke searches root for the given id and returns the match cast to ConstraintLayout, so
 * callers get a fresh lookup rather than a cached view.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class InputVoucherViewContainerLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findContainerLayout(): View = root.findViewById<View>(viewId) as ConstraintLayout

    override fun invoke(): View = findContainerLayout()
}

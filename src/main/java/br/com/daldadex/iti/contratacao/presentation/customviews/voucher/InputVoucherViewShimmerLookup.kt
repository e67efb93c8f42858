/*
 * Looks up the given id under root on every invoke and returns the match cast to
 * CustomShimmerView, the shimmer container defined with these views.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View
import br.com.daldadex.iti.contratacao.presentation.customviews.shimmer.CustomShimmerView

class InputVoucherViewShimmerLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findShimmerView(): View = root.findViewById<View>(viewId) as CustomShimmerView

    override fun invoke(): View = findShimmerView()
}

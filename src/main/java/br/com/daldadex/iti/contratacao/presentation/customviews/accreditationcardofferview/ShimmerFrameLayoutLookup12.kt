/*
 * Serves as a () -> View that finds the id under the held root on each call and casts to
 * ShimmerFrameLayout, throwing if absent or another type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

internal class ShimmerFrameLayoutLookup12(private val view: View, private val id: Int) : () -> View {

    fun findShimmerFrameLayout() : View {
        return this.view.findViewById<View>(this.id) as ShimmerFrameLayout
    }

    override fun invoke(): View = findShimmerFrameLayout()
}

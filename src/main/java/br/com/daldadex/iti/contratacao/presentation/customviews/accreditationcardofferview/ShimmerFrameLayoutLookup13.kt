/*
 * Every invocation repeats the lookup of the id on the held root and returns it cast to
 * ShimmerFrameLayout, throwing when missing or of a different type.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

internal class ShimmerFrameLayoutLookup13(private val view: View, private val id: Int) : () -> View {

    fun findShimmerFrameLayout() : View {
        return this.view.findViewById<View>(this.id) as ShimmerFrameLayout
    }

    override fun invoke(): View = findShimmerFrameLayout()
}

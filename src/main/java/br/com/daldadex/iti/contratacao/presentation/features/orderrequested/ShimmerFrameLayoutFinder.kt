/*
 * Looks up resId when invoked and casts it to ShimmerFrameLayout, so invoke it only after the
 * layout holding that id is inflated.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerFrameLayoutFinder(private val activity: Activity, private val resId: Int) : () -> View {
    override fun invoke(): ShimmerFrameLayout = activity.findViewById<View>(resId) as ShimmerFrameLayout
}

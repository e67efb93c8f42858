/*
 * Finds the view with the stored id in the activity and returns it as a ShimmerFrameLayout.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import android.app.Activity
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

class PixPendingActivityFindShimmerFrameLayout(
    private val activity: Activity,
    private val viewId: Int
) : Function0<ShimmerFrameLayout> {

    override fun invoke(): ShimmerFrameLayout {
        // Each call repeats the lookup; a null result or a view of another type throws.
        return activity.findViewById<View>(viewId) as ShimmerFrameLayout
    }
}

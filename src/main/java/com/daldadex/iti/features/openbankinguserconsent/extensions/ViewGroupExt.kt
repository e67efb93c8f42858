/*
 * Starts or stops the shimmer on each listed child ID. Every ID must resolve to a
 * ShimmerFrameLayout under this group, or the call fails.
 */
package com.daldadex.iti.features.openbankinguserconsent.extensions

import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout

fun ViewGroup.startShimmer(vararg childViews: Int) {
    childViews.forEach {
        val childView = findViewById<ShimmerFrameLayout>(it)
        childView.startShimmer()
    }
}

fun ViewGroup.stopShimmer(vararg childViews: Int) {
    childViews.forEach {
        val childView = findViewById<ShimmerFrameLayout>(it)
        childView.stopShimmer()
    }
}

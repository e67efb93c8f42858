/*
 * Lets a scrolling child drive the app bar in a CoordinatorLayout only under set conditions. When
 * scrollingEnabled is false, no nested scroll starts at all. A NestedScrollView, ScrollView or
 * RecyclerView target starts one only if its content can move. Any other target gets
 * AppBarLayout's default decision.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

class CustomScrollingViewBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    /**
     * When false, onStartNestedScroll returns false for every target, so scrolling never moves the
     * app bar.
     */
    private var scrollingEnabled: Boolean = true

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        return if (scrollingEnabled) {
            // Scrollable targets only start a nested scroll when they can actually scroll
            if (target is NestedScrollView || target is ScrollView || target is RecyclerView) {
                // Direction 1 checks for content below and -1 for content above; content that fits
                // on screen fails both, so the app bar stays put.
                target.canScrollVertically(1) || target.canScrollVertically(-1)
            } else {
                super.onStartNestedScroll(
                    coordinatorLayout,
                    child,
                    directTargetChild,
                    target,
                    axes,
                    type
                )
            }
        } else false
    }

}

package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout behavior that only starts a nested scroll from a scrolling view when that view can scroll
 *
 * @param context The application's environment.
 * @param attrs The attributes of the XML tag that is inflating the view.
 */
class CustomScrollingViewBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    private var scrollEnabled: Boolean = true

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // When scrollEnabled is false the app bar never reacts to nested scrolls.
        return when {
            scrollEnabled -> when (target) {
                // 1 checks scrolling down, -1 checks scrolling up
                is NestedScrollView, is ScrollView, is RecyclerView -> {
                    // These containers only move the app bar if their content can scroll in either
                    // direction; short content leaves it in place.
                    target.canScrollVertically(1) || target.canScrollVertically(
                        -1
                    )
                }
                else -> super.onStartNestedScroll(
                    coordinatorLayout,
                    child,
                    directTargetChild,
                    target,
                    nestedScrollAxes,
                    type
                )
            }
            else -> false
        }
    }
}

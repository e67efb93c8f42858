/*
 * Keeps a child of a CoordinatorLayout directly below an IdsNavigationHeader. Because
 * layoutDependsOn names the header as a dependency, the coordinator calls onDependentViewChanged
 * whenever the header moves or resizes, and the child is shifted to match. onLayoutChild places
 * the child at the header's bottom edge during layout. onMeasureChild counts the header's bottom
 * as used height, so the child is measured only for the space left below it.
 */
package com.daldadex.ids.components.navigationHeader.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

/**
 * The behavior for allowing scrolling of Children.
 */
internal class IdsScrollingNavigationHeaderBehavior
    constructor(
        context: Context? = null,
        attrs: AttributeSet? = null,
    ) : CoordinatorLayout.Behavior<View>(context, attrs) {
        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: View,
            dependency: View,
        ): Boolean {
            return dependency is IdsNavigationHeader
        }

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: View,
            dependency: View,
        ): Boolean {
            // Moves the child by the gap between its top and the header's bottom; for example, a
            // header bottom of 120 and a child top of 0 shift the child down 120 px.
            ViewCompat.offsetTopAndBottom(child, (dependency as IdsNavigationHeader).bottom - child.top)
            // Schedules a new layout pass, which runs onLayoutChild again.
            child.requestLayout()
            return false
        }

        override fun onLayoutChild(
            parent: CoordinatorLayout,
            child: View,
            layoutDirection: Int,
        ): Boolean {
            val header = findNavigationHeader(parent)
            // The fallback of 0 is never used, because the else branch hands layout back to the
            // coordinator.
            val top = header?.bottom ?: 0

            return if (header != null) {
                child.layout(
                    parent.left,
                    top,
                    parent.right,
                    top + child.measuredHeight,
                )
                true
            } else {
                // With no header among the children, the coordinator's default layout positions
                // the child.
                parent.onLayoutChild(child, layoutDirection)
                true
            }
        }

        override fun onMeasureChild(
            parent: CoordinatorLayout,
            child: View,
            parentWidthMeasureSpec: Int,
            widthUsed: Int,
            parentHeightMeasureSpec: Int,
            heightUsed: Int,
        ): Boolean {
            // Only the first dependency is checked; if it is not a header, the method returns
            // false and the coordinator measures normally.
            val header = parent.getDependencies(child).firstOrNull() as? IdsNavigationHeader

            return header?.let {
                parent.onMeasureChild(
                    child,
                    parentWidthMeasureSpec,
                    widthUsed,
                    parentHeightMeasureSpec,
                    heightUsed + it.bottom,
                )
                true
            } ?: false
        }

        private fun findNavigationHeader(parent: ViewGroup) =
            parent.children.firstOrNull { it is IdsNavigationHeader } as IdsNavigationHeader?
    }

/*
 * Turns touch gestures into a single swipe distance along one axis. onDown resets a per-gesture
 * flag. Then whichever of onScroll or onFling comes first with both events non-null works out the
 * distance, passes it to onSwipe and sets the flag, so later callbacks in the same gesture are
 * ignored.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.scrollmanager.listener

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Gesture listener that reports the swipe distance along [scrollAxis] once per gesture
 */

internal class OnSwipeListener(
    private val onSwipe: ((Float) -> Unit)? = null,
    private val scrollAxis: ScrollAxis = ScrollAxis.VERTICAL
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * This is true once the current gesture has been reported. Only onDown clears it.
     */
    private var onSwipeInvoked = false

    override fun onDown(e: MotionEvent): Boolean {
        onSwipeInvoked = false
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (!onSwipeInvoked && e1 != null && e2 != null) {
            val swipeDifference = getSwipeDifference(e1, e2)
            onSwipe?.invoke(swipeDifference)
            onSwipeInvoked = true
        }

        // onScroll never consumes the event, even when it reports a swipe.
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {

        // onFling returns true only when it is the callback that reports the swipe.
        return if (!onSwipeInvoked && e1 != null && e2 != null) {
            val swipeDifference = getSwipeDifference(e1, e2)
            onSwipe?.invoke(swipeDifference)
            onSwipeInvoked = true
            true
        } else {
            false
        }
    }

    /**
     * The distance is start minus end on the configured axis, and it counts only if that axis
     * moved more than the other one. For example, on the vertical axis, going from y 500 to y 200
     * with x moving 20 gives 300. A tie, or a mostly sideways move, gives 0.
     */
    private fun getSwipeDifference(e1: MotionEvent, e2: MotionEvent): Float =
        when {
            scrollAxis == ScrollAxis.VERTICAL && abs(e1.y - e2.y) > abs(e1.x - e2.x) -> {
                e1.y - e2.y
            }
            scrollAxis == ScrollAxis.HORIZONTAL && abs(e1.x - e2.x) > abs(e1.y - e2.y) -> {
                e1.x - e2.x
            }
            else -> {
                0f
            }
        }

    internal enum class ScrollAxis {
        HORIZONTAL, VERTICAL
    }
}

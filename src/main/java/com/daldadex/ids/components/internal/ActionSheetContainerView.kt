/*
 * A scroll container for the sheet content that decides, for each touch event, whether to scroll
 * its content or leave the event unconsumed so the sheet itself can be dragged. It reads the sheet
 * state through a BehaviorStateListener. setStateListener must be called before any touch event or
 * canDragSheet call, because the lateinit field throws until then. onInterceptTouchEvent records
 * where a gesture starts, and onTouchEvent clears that start and compares against it.
 */
package com.daldadex.ids.components.internal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

internal class ActionSheetContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    private lateinit var listener: IActionSheetBehavior.BehaviorStateListener
    private var startTouchY: Float? = null

    fun setStateListener(listener: IActionSheetBehavior.BehaviorStateListener) {
        this.listener = listener
    }

    override fun addView(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?
    ) {
        if (child != null) {
            // Nested scrolling is turned off on each child before it is attached.
            ViewCompat.setNestedScrollingEnabled(child, false)
        }
        super.addView(child, index, params)
    }

    fun resetScrollPosition() {
        scrollTo(0, 0)
        startTouchY = null
    }

    /**
     * The sheet may be dragged only when the content is at its top and the parent is not shorter
     * than the sheet's full height.
     */
    fun canDragSheet() = scrollY == 0 && !listener.isBelowFullHeight()

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            if (scrollY == 0 && listener.state == IActionSheetBehavior.State.Expanded) {
                // The start is recorded only for a down event on an expanded sheet whose content
                // is at its top.
                startTouchY = ev.rawY
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_UP || ev?.actionMasked == MotionEvent.ACTION_CANCEL) {
            startTouchY = null
        }

        // Returning false leaves the event unconsumed: always when collapsed at the top, and when
        // expanded only while the finger is below the recorded start.
        return if ((isCollapsed() && canDragSheet())
            || (isExpanded() && canDragSheet() && isDraggingDown(ev))) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    private fun isCollapsed() = listener.state == IActionSheetBehavior.State.Collapsed

    private fun isExpanded() = listener.state == IActionSheetBehavior.State.Expanded

    /**
     * Missing values make the test false: rawY 500 with no start compares 500 > Float.MAX_VALUE.
     */
    private fun isDraggingDown(event: MotionEvent?) = (event?.rawY ?: Float.MIN_VALUE) > (startTouchY ?: Float.MAX_VALUE)
}

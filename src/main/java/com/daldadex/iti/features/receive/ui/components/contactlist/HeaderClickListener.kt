/*
 * Routes taps on the drawn sticky header to the header's action callback. The listener finds the
 * HeaderItemDecoration at index 0 and intercepts a down event whose y is within the last measured
 * header height. It then hit-tests that press in onTouchEvent against the action button bounds
 * stored by the decoration, and invokes onHeaderActionClickListener with the current
 * headerPosition.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.graphics.Rect
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class HeaderClickListener() : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
        // getItemDecorationAt(0) would throw on a RecyclerView with no decorations.
        if (rv.itemDecorationCount == 0) {
            return false
        }
        val itemDecoration = rv.getItemDecorationAt(0) as? HeaderItemDecoration ?: return false
        // Only down events are claimed, so scrolls starting below the header still reach the list.
        return motionEvent.action == ACTION_DOWN && motionEvent.y <= itemDecoration.headerHeight
    }

    override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {
        val itemDecoration = rv.getItemDecorationAt(0) as? HeaderItemDecoration ?: return
        if (motionEvent.action == ACTION_DOWN) {
            val actionView: View? = itemDecoration.actionButtonView
            val buttonHitBox = if (actionView != null) {
                // The bounds are relative to the header view, which the decoration lays out at
                // 0,0. Without a button the empty Rect contains no point, so no callback fires.
                Rect(actionView.left, actionView.top, actionView.right, actionView.bottom)
            } else Rect()
            if (buttonHitBox.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                itemDecoration.onHeaderActionClickListener
                    .invoke(itemDecoration.headerPosition)
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

/*
 * Adds horizontal space only around each carousel item, with nothing above or below. The outer
 * edges get offset and the inner gaps get margin.
 */
package com.elrerix.gradientcarouselcollection

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("SameParameterValue")
class HorizontalDecoration(
    private val count: Int,
    private val offset: Int,
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // With count 3, position 0 gets left offset and right margin, and position 2 gets left
        // margin and right offset. With count 1, both sides get offset.
        outRect.left = if (getChildPosition(view, parent) == 0) offset else margin
        outRect.right = if (getChildPosition(view, parent) == count - 1) offset else margin
        outRect.top = 0
        outRect.bottom = 0
    }

    private fun getChildPosition(view: View, parent: RecyclerView): Int {
        return parent.getChildAdapterPosition(view)
    }

}

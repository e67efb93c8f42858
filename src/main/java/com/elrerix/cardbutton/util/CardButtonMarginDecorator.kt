package com.elrerix.cardbutton.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space before the first card and after the last one of the horizontal card list. */
class CardButtonMarginDecorator(
    private val marginStart: Int,
    private val marginEnd: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left = marginStart
        if (position == state.itemCount - 1) outRect.right = marginEnd
    }
}

/*
 * Adds spacing around the items of a grid RecyclerView so that inner gaps and outer edges all get
 * one spacing unit and the columns stay equal in width. getItemOffsets collects the item's
 * position, the span count and the spacing, then applyGridOffsets converts the column into left,
 * right, top and bottom insets.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.sales

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R

class SalesItemViewDecorator : RecyclerView.ItemDecoration() {

    private companion object {
        private const val DEFAULT_SPAN_COUNT = 3
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A null layout manager falls back to three columns, while a layout manager of another
        // type makes this cast throw.
        val spanCount = (parent.layoutManager as GridLayoutManager?)?.spanCount
            ?: DEFAULT_SPAN_COUNT
        // The dimension is converted to pixels and truncated to an int.
        val spacing = parent.context.resources.getDimension(R.dimen.iti_s_xs).toInt()

        // Get column index
        val column = itemPosition % spanCount

        applyGridOffsets(outRect, itemPosition, column, spanCount, spacing)
    }

    private fun applyGridOffsets(
        outRect: Rect,
        itemPosition: Int,
        column: Int,
        spanCount: Int,
        spacing: Int
    ) {
        // Calculate horizontal offsets
        outRect.left = (spanCount - column) * spacing / spanCount
        // With 3 columns and spacing 12, columns 0, 1 and 2 get left 12, 8, 4 and right 4, 8, 12,
        // so each inner gap is 4+8=12 and both outer edges are 12; integer division can drop a
        // pixel when spacing is not a multiple of spanCount.
        outRect.right = (column + 1) * spacing / spanCount
        // Apply top offset only for the first row
        if (itemPosition < spanCount) {
            // Later rows need no top inset because the bottom inset of the row above already
            // supplies one spacing.
            outRect.top = spacing
        }
        // Apply bottom offset to every item
        outRect.bottom = spacing
    }
}

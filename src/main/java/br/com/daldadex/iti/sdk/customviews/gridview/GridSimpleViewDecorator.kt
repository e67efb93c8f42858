/*
 * Spaces a fixed two-column RecyclerView grid: neighbouring columns split one horizontal gap, and
 * every row after the first gets a top gap.
 */
package br.com.daldadex.iti.sdk.customviews.gridview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx

class GridSimpleViewDecorator : RecyclerView.ItemDecoration() {

    private val spanCount = 2
    private val spacing = 8.dpToPx

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // For spacing s, column 0 gets left 0 and right s/2, and column 1 gets left s/2 and right
        // 0.
        outRect.left = (column * spacing) / spanCount
        outRect.right = spacing - ((column + 1) * spacing) / spanCount

        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}

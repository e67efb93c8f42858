/*
 * Sets horizontal spacing for each insight card. The first card gets the edge padding on its left,
 * the last card gets it on its right, and every other side gets the horizontal margin.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.insights

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R

class InsightsItemViewDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Falls back to 0 when no adapter is attached.
        val itemCount = parent.adapter?.itemCount ?: 0
        val edgePadding = parent.context.resources.getDimension(
            R.dimen.iti_s_s
        ).toInt()
        val horizontalMargin = parent.context.resources.getDimension(
            R.dimen.my_business_manage_insights_card_horizontal_margin
        ).toInt()

        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Worked example with 3 items: position 0 gets left = edge and right = margin, position 1
        // gets margin on both sides, and position 2 gets left = margin and right = edge. With a
        // single item, position 0 matches the first branch, so its right side gets the margin, not
        // the edge padding.
        when {
            childAdapterPosition == 0 -> {
                outRect.left = edgePadding
                outRect.right = horizontalMargin
            }
            childAdapterPosition == itemCount - 1 -> {
                outRect.left = horizontalMargin
                outRect.right = edgePadding
            }
            else -> {
                outRect.left = horizontalMargin
                outRect.right = horizontalMargin
            }
        }
    }
}

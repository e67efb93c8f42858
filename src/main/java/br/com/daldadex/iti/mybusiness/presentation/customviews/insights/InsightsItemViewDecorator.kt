/*
 * Gives insight cards horizontal spacing based on their position in the list. The first card has a
 * small left and large right offset, the last card is mirrored, and middle cards get the large
 * offset on both sides.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.insights

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R

class InsightsItemViewDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Is zero when no adapter is attached.
        val items = parent.adapter?.itemCount ?: 0
        val smallMargin = parent.context.resources.getDimension(R.dimen.iti_s_s).toInt()
        val largeMargin = parent.context.resources.getDimension(R.dimen.my_business_insights_card_horizontal_margin).toInt()

        // With a single item, position 0 takes the first branch, so it gets the first-card
        // spacing, not the last-card spacing.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.left = smallMargin
                outRect.right = largeMargin
            }
            items - 1 -> {
                outRect.left = largeMargin
                outRect.right = smallMargin
            }
            else -> {
                outRect.left = largeMargin
                outRect.right = largeMargin
            }
        }
    }
}

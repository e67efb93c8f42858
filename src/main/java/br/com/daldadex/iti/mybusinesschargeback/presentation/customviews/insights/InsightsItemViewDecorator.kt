/*
 * Adds horizontal spacing around each insight card in the RecyclerView. The first card gets the
 * outer padding on its left, the last card gets it on its right, and every gap between cards uses
 * the card margin on both sides.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.insights

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R

internal class InsightsItemViewDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both dimensions are read from resources again each time the offsets are computed for an
        // item.
        val horizontalPadding = parent
            .context
            .resources
            .getDimension(R.dimen.iti_s_s)
            .toInt()

        val horizontalMargin = parent
            .context
            .resources
            .getDimension(R.dimen.my_business_chargeback_insights_card_horizontal_margin)
            .toInt()

        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // Position 0 is checked first, so a single card gets padding on its left and margin on its
        // right. With three cards, position 0 gets padding then margin, position 1 gets margin
        // then margin, and position 2 gets margin then padding.
        when (itemPosition) {
            0 -> {
                outRect.left = horizontalPadding
                outRect.right = horizontalMargin
            }
            (itemCount - 1) -> {
                outRect.left = horizontalMargin
                outRect.right = horizontalPadding
            }
            else -> {
                outRect.left = horizontalMargin
                outRect.right = horizontalMargin
            }
        }
    }
}

/*
 * Gives every RecyclerView row equal left and right offsets and a vertical gap, with flags for the
 * first row's top and the last row's bottom.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleDecorator(
    private val verticalMargin: Int,
    private val horizontalMargin: Int,
    private val isMarginTopInFirst: Boolean = true,
    private val isMarginBottomInLast: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapterItemsCount = parent.adapter?.itemCount ?: 0

        outRect.apply {
            left = horizontalMargin
            right = horizontalMargin
            top = getTopMargin(position)
            bottom = getBottomMargin(position, adapterItemsCount - 1)
        }
    }

    private fun getTopMargin(position: Int): Int {
        return if (position == 0 && !isMarginTopInFirst) 0 else verticalMargin
    }

    /**
     * Only the last row may get a bottom offset; gaps between rows come from each row's top
     * offset. With 3 items, only position 2 gets verticalMargin, and none does if
     * isMarginBottomInLast is false.
     */
    private fun getBottomMargin(position: Int, lastItemPosition: Int): Int {
        return if (position == lastItemPosition && isMarginBottomInLast) verticalMargin else 0
    }
}

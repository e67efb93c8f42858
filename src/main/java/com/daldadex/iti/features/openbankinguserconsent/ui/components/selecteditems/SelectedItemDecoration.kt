package com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [gap] pixels between the items of the horizontal selected items strip (none before the first).
 */
class SelectedItemDecoration(private val gap: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = gap.toInt()
        }
    }
}

/*
 * Adds bottom space under each draft row except the last, so the gap falls only between rows.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.draft.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R

/** Space between the draft rows (none after the last). */
class DraftItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 3 items last is 2, so positions 0 and 1 get space. A detached view (position -1)
        // gets none, and so does an empty adapter.
        if (position in 0 until last) outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.iti_s_xs_plus)
    }
}

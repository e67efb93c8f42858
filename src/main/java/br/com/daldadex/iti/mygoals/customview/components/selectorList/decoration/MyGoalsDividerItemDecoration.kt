/*
 * Draws a RecyclerView divider from a drawable resource under each child except the last. The
 * divider spans the parent's width, minus its left and right padding.
 */
package br.com.daldadex.iti.mygoals.customview.components.selectorList.decoration

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class MyGoalsDividerItemDecoration(
    context: Context,
    orientation: Int,
    dividerRes: Int,
) : DividerItemDecoration(context, orientation) {

    private val dividerResId: Int

    init {
        dividerResId = dividerRes
        // If the resource resolves to null, setDrawable is skipped and the base class's drawable
        // stays.
        AppCompatResources.getDrawable(context, dividerResId)?.let {
            setDrawable(it)
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val paddingLeft = parent.paddingLeft
        val width = parent.width
        val paddingRight = parent.paddingRight
        val childCount = parent.childCount
        // Without a drawable nothing is drawn. With fewer than two children the loop range is
        // empty.
        val divider = getDrawable() ?: return

        // Draws the divider below every child except the last one
        for (index in 0..childCount - 2) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Child bottom 100 with margin 8 and a drawable height of 2 gives bounds from 108 to
            // 110.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(paddingLeft, top, width - paddingRight, divider.intrinsicHeight + top)
            divider.draw(c)
        }
    }
}

/*
 * Draws a divider drawable below RecyclerView rows and reserves room for it. getItemOffsets adds a
 * bottom offset equal to the drawable's intrinsic height to every item except the last adapter
 * item. onDraw then paints the drawable into that band for every visible child except the last
 * one.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cardsale

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

internal class DividerItemDecorator(mDivider: Drawable) : RecyclerView.ItemDecoration() {
    private val divider = mDivider
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Save and restore keep the padding clip from affecting later drawing on the same canvas.
        canvas.save()
        // With clipToPadding the divider spans only the padded width and is clipped to the padded
        // area. Otherwise it spans the full width.
        val (left, right) = if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right, parent.height - parent.paddingBottom
            )
            left to right
        } else {
            0 to parent.width
        }

        // The last child gets no divider
        var i = 0
        val count = parent.childCount - 1
        while (i < count) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY lets the divider follow an animating row. For example, a bounds
            // bottom of 200, a translationY of 3.6 and a height of 2 give bottom 204 and top 202.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
            i++
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            // Kotlin's indexed set maps to set(0, 0, 0, height), so the only offset is at the
            // bottom.
            outRect[0, 0, 0] = divider.intrinsicHeight
        }
    }
}

/*
 * Draws a pinned header over the top of a RecyclerView for the section of its first visible child.
 * On each draw pass it asks the adapter for the header at that child's position and binds it into
 * one lazily created header view. It measures that view to the child's width and paints it
 * shifted, so the next section's header card pushes it upward.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class StickyHeaderDecoration(
    private val adapter: TimelineAdapter, root: ViewGroup
) : RecyclerView.ItemDecoration() {

    /**
     * Created from root on the first draw and reused on every pass; only its bound content
     * changes.
     */
    private val headerBinding by lazy { TimelineHeaderViewHolder.create(root) }

    private val headerView get() = headerBinding.view

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0)
        val secondChild = parent.getChildAt(1)
        val position = parent.getChildAdapterPosition(topChild)
        val header = adapter.getHeaderAt(position)
        // When the adapter yields no header for the top position, nothing is drawn.
        if (header != null) {
            headerBinding.bind(header, adapter.chargesMode)
            measureAndLayout(topChild)
            drawHeader(canvas, topChild, secondChild)
        }
    }

    private fun measureAndLayout(topChild: View?) {
        if (topChild != null) {
            with(headerView) {
                // The width is fixed to the top child's width and the height is unspecified, so
                // the header takes its natural height.
                measure(
                    View.MeasureSpec.makeMeasureSpec(topChild.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // Laid out at top 0, so its bottom equals measuredHeight, which computeOffset
                // relies on.
                layout(topChild.left, 0, topChild.right, measuredHeight)
            }
        }
    }

    private fun drawHeader(c: Canvas, topChild: View?, secondChild: View?) {
        with(c) {
            // save and restore keep the translation from leaking into later drawing on the shared
            // canvas.
            save()
            translate(0f, computeOffset(topChild, secondChild))
            headerView.draw(this)
            restore()
        }
    }

    // Pushes the sticky header up while the next visible header card reaches it.
    private fun computeOffset(topChild: View?, secondChild: View?): Float {
        secondChild?.let {
            with(headerView) {
                val headerBottom = bottom
                // Looks inside the second child for a CardView with the header view's own id.
                val header = secondChild.findViewById<CardView>(id)
                if (header != null && header.visibility != View.GONE && secondChild.top <= headerBottom) {
                    // For example, with a header 60 tall and a second child top of 40, the offset
                    // is -20 and the header slides up by 20.
                    return (secondChild.top - headerBottom).toFloat()
                }
            }
        }
        // Otherwise it follows the top child only while that child sits below the top edge: a top
        // of 12 gives 12, and a top of -30 gives 0, so the header stays pinned.
        return max(topChild?.top ?: 0, 0).toFloat()
    }
}

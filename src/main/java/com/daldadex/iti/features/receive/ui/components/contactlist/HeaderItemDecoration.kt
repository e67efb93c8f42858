/*
 * Draws a sticky header over the list. On each onDrawOver it takes the adapter position of the
 * topmost visible child and asks StickyHeader for its header. It inflates, binds, measures and
 * lays out that header, then draws it at the top or pushes it up when the next header reaches its
 * bottom edge. headerHeight, actionButtonView and headerPosition keep the values from the last
 * frame, and HeaderClickListener reads them to hit-test taps.
 */
package com.daldadex.iti.features.receive.ui.components.contactlist

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.features.receive.R

internal class HeaderItemDecoration(
    recyclerView: RecyclerView,
    private val stickyHeader: StickyHeader,
    val onHeaderActionClickListener: (Int) -> Unit
) : RecyclerView.ItemDecoration() {

    /**
     * Stays 0 until the first header is measured, so before that only taps at y <= 0 are
     * intercepted.
     */
    var headerHeight: Int = 0
        private set

    var actionButtonView: View? = null
        private set

    var headerPosition: Int = RecyclerView.NO_POSITION
        private set

    /**
     * HeaderClickListener only looks at decoration index 0, so taps reach this decoration only if
     * it is the first one added.
     */
    init {
        recyclerView.addOnItemTouchListener(HeaderClickListener())
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)

        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        // A fresh view is inflated and bound on every frame; nothing is cached between draws.
        val currentHeader: View = inflateHeader(topChildPosition, parent) ?: return
        measureAndLayoutHeader(parent, currentHeader)
        // The child under the header's bottom edge is the one the header overlaps; with no such
        // child nothing is drawn.
        val childInContact = findChildAtOffset(parent, currentHeader.bottom) ?: return

        val childAdapterPosition = parent.getChildAdapterPosition(childInContact)
        if (stickyHeader.isHeaderPosition(childAdapterPosition)) {
            drawPinnedHeader(c, currentHeader, childInContact)
        } else {
            drawHeader(c, currentHeader)
        }
    }

    private fun inflateHeader(adapterPosition: Int, parent: RecyclerView): View? {
        // When getHeaderIdAt returns null the function returns before assigning, so headerPosition
        // keeps its previous value.
        headerPosition = stickyHeader.getHeaderIdAt(adapterPosition) ?: return null

        @LayoutRes val layoutResId = stickyHeader.getHeaderLayoutRes(headerPosition)
        val inflater = LayoutInflater.from(parent.context)
        val headerView = inflater.inflate(layoutResId, parent, false)
        stickyHeader.bindHeaderView(headerView, headerPosition)
        return headerView
    }

    private fun drawHeader(c: Canvas, headerView: View) {
        c.save()
        c.translate(0F, 0F)
        headerView.draw(c)
        c.restore()
    }

    private fun drawPinnedHeader(c: Canvas, header: View, nextHeader: View) {
        c.save()
        // If the next header's top is at 30 and this header is 50 tall, the canvas shifts by -20,
        // so this header's bottom meets the next header's top.
        val translate = (nextHeader.top - header.height).toFloat()
        c.translate(0F, translate)
        header.draw(c)
        c.restore()
    }

    // Returns the first child whose vertical bounds contain the given offset.
    private fun findChildAtOffset(parent: RecyclerView, childOffset: Int): View? {
        var topChild: View? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            // Top is inclusive and bottom exclusive, so offset 50 matches a child spanning 50 to
            // 100 but not one spanning 0 to 50.
            if (child.bottom > childOffset && child.top <= childOffset) {
                topChild = child
                break
            }
        }
        return topChild
    }

    private fun measureAndLayoutHeader(parent: ViewGroup, headerView: View) {
        // The width is fixed to the parent, and the height is UNSPECIFIED so the header takes its
        // natural height; getChildMeasureSpec subtracts the parent padding.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, headerView.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, headerView.layoutParams.height)
        headerView.measure(childWidthSpec, childHeightSpec)
        headerHeight = headerView.measuredHeight
        actionButtonView = headerView.findViewById(R.id.btContactListHeaderAction)
        // Laying out at the origin keeps the header's coordinates matching both the canvas
        // translation and the stored button bounds.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

}

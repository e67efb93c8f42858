/*
 * Manages a set of IdsDot views inside this layout and keeps the dot at currentIndex marked as
 * selected. Setting count rebuilds every dot. Setting currentIndex moves the selection from the
 * old dot to the new one. A dot click comes back through onDotClick, which updates the index and
 * then notifies an enclosing IdsPaginationDots.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots.dotsGroup

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.IdsPaginationDots
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.dot.IdsDot
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.interfaces.IDot

internal class IdsDotsGroup @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = R.style.IdsPaginationGroup_Default
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IDot {

    /**
     * Set once the view is attached; any selection change made before that is applied without
     * animation.
     */
    private var attachedToWindow = false
    var idsDots = mutableListOf<IdsDot>()
        internal set
    internal var dotMargin = 0
    var currentIndex = 0
        internal set(value) {
            // Indices outside 0 until idsDots.size are silently dropped, so with three dots, 3 or
            // -1 leaves the selection unchanged. updateSelection runs before the assignment so it
            // can still read the old index from field.
            if (value in 0..(idsDots.size - 1)) {
                updateSelection(previousValue = field, selectedValue = value)
                field = value
            }
        }
    var count = 2
        internal set(value) {
            // Every assignment, even of the same value, clears and recreates all dots through
            // rebuildDots.
            field = value
            refreshDots()
        }
    var dotStyle = R.style.IdsDot_Default
        internal set

    init {
        inflateLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
    }

    override fun onDotClick(dot: IdsDot) {

        // A dot missing from idsDots (indexOf gives -1) changes no index, but the parent below is
        // still notified.
        idsDots.indexOf(dot).takeIf { it != -1 }?.let { clickedIndex ->
            currentIndex = clickedIndex
        }

        (parent as? IdsPaginationDots)?.let {
            // This only runs when the direct parent is an IdsPaginationDots; otherwise a click
            // just moves the selection.
            it.updateArrowStates()
            it.onPageChangeListener?.invoke()
        }
    }

    private fun updateSelection(previousValue: Int, selectedValue: Int) {
        // When the index is unchanged there is nothing to move, so the same dot is not deselected
        // and then reselected.
        if (previousValue == selectedValue) {
            return
        }

        idsDots[previousValue].setSelected(selected = false, shouldAnimate = attachedToWindow)
        idsDots[selectedValue].setSelected(selected = true, shouldAnimate = attachedToWindow)


    }

    private fun refreshDots() {
        rebuildDots()
    }

    private fun inflateLayout() {
        inflate(context, R.layout.iti_migration_ids_pagination_dots_group_layout, this)
    }

    fun rebuildDots() {
        // Old dots are removed from both the list and the view hierarchy, so positions in idsDots
        // match the child order.
        idsDots.clear()
        removeAllViews()
        repeat(count) { index ->
            val dot = IdsDot(context = context)
            dot.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the gaps between dots get dotMargin. With count 3, dots 0 and 1 get
                // marginEnd and dot 2 gets none, so there is no trailing space.
                if (index < count - 1) {
                    this.marginEnd = dotMargin
                }
            }
            // dotMargin, dotStyle and currentIndex are read only here, so later changes to them
            // take effect on the next rebuild.
            dot.setSelected(selected = index == currentIndex, shouldAnimate = false)
            dot.setIdsStyle(dotStyle)
            dot.dotClickListener = this
            idsDots.add(dot)
            addView(dot)
        }
    }
}

/*
 * A horizontal pagination indicator that inflates a layout holding a dot group between optional
 * previous and next arrow buttons. Index and count are stored in IdsDotsGroup and only exposed
 * here. During init the helper extensions read styled attributes to set padding, dots, arrow
 * colours and arrow visibility. An arrow click moves currentIndex by one, notifies
 * onPageChangeListener, then refreshes each arrow's enabled state and icon colour. Every
 * currentIndex assignment also rewrites the dot group's accessibility description.
 */
package br.com.daldadex.iti.migration.presentation.commons.paginationDots

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.presentation.commons.paginationDots.dotsGroup.IdsDotsGroup
import com.daldadex.ids.components.IdsButton
import com.daldadex.ids.components.IdsIcon

internal class IdsPaginationDots @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = R.attr.ids_paginationDotStyle,
    private val defStyleRes: Int = R.style.IdsPaginationDots_Default
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lazy lookups resolve only after inflateLayout has added the child views, so they must not be
     * touched before init runs.
     */
    private val decrementButton by lazy { findViewById<IdsButton>(R.id.paginationDotsButtonDecrement) }
    private val incrementButton by lazy { findViewById<IdsButton>(R.id.paginationDotsButtonIncrement) }

    /**
     * Invoked after an arrow click has already changed currentIndex, so the listener reads the new
     * index.
     */
    var onPageChangeListener: (() -> Unit)? = null

    internal val idsDotsGroup by lazy { findViewById<IdsDotsGroup>(R.id.dotsContainer) }

    internal var iconButtonColorEnabled: ColorStateList? = null
    internal var iconButtonColorDisabled: ColorStateList? = null

    // Horizontal padding applied when the arrows are hidden.
    var padding: Int = 0
    /**
     * Hidden arrows get the configured horizontal padding in their place; visible arrows reset
     * padding to zero.
     */
    var hasArrow: Boolean = true
        set(value) {
            field = value
            if (value) {
                applyArrowPadding(false)
                incrementButton.visibility = View.VISIBLE
                decrementButton.visibility = View.VISIBLE
            } else {
                applyArrowPadding(true)
                incrementButton.visibility = View.GONE
                decrementButton.visibility = View.GONE
            }
        }

    init {
        inflateLayout()
    }

    fun setPageChangeListener(onPageChangeListener: () -> Unit) {
        this.onPageChangeListener = onPageChangeListener
    }

    /**
     * Current dot index.
     */
    var currentIndex: Int
        get() = idsDotsGroup.currentIndex
        set(value) {
            // Setting the index here is enough to update the screen-reader text, because the
            // description is rebuilt from it.
            idsDotsGroup.currentIndex = value
            updateContentDescription()
        }

    /**
     * Dots quantity
     */
    var count: Int
        get() = idsDotsGroup.count
        set(value) {
            idsDotsGroup.count = value
        }

    private fun inflateLayout() {
        // Inflation must come first: applyStyledAttributes and the lazy view lookups need the
        // inflated children. Attributes then set count, index and hasArrow before the dots are
        // rebuilt and the arrow listeners are attached.
        inflate(context, R.layout.iti_migration_ids_pagination_dots_layout, this)
        applyStyledAttributes(attrs, defStyleAttr, defStyleRes)
        idsDotsGroup.rebuildDots()
        setupArrowButtons()
        idsDotsGroup.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Configure arrow buttons (if enabled).
     */
    private fun setupArrowButtons() {
        // Click handlers are attached only when arrows are enabled at this point, after attributes
        // have been applied.
        if (hasArrow) {
            applyArrowPadding(false)

            decrementButton.apply {
                contentDescription =
                    context.getString(R.string.iti_migration_ids_pagination_dots_previous_arrow_description)
                setOnClickListener {
                    moveToPrevious()
                    // States are refreshed after the move so the button at the new edge is
                    // disabled.
                    updateArrowStates()
                }
            }

            incrementButton.apply {
                contentDescription =
                    context.getString(R.string.iti_migration_ids_pagination_dots_next_arrow_description)
                setOnClickListener {
                    moveToNext()
                    updateArrowStates()
                }
            }
        }
    }

    /**
     * Update the button interaction and icon color.
     */
    private fun updateArrowButton(button: IdsButton, enabled: Boolean) {
        // A null colour list leaves the icon's current colour unchanged; only the enabled flag
        // changes.
        button.isEnabled = enabled
        if (enabled) {
            iconButtonColorEnabled?.let {
                button.findViewById<IdsIcon>(R.id.buttonIcon).setIconColor(it)
            }
        } else {
            iconButtonColorDisabled?.let {
                button.findViewById<IdsIcon>(R.id.buttonIcon).setIconColor(it)
            }
        }
    }

    private fun applyArrowPadding(applyPadding: Boolean) {
        if (applyPadding) {
            setPaddingRelative(padding, 0, padding, 0)
        } else {
            setPaddingRelative(0, 0, 0, 0)
        }
    }

    /**
     * Enables / disables buttons based on current position.
     */
    fun updateArrowStates() {
        // With count 3, index 0 disables only the previous arrow and index 2 disables only the
        // next arrow. With count 1, both arrows are disabled.
        updateArrowButton(decrementButton, currentIndex != 0)
        updateArrowButton(incrementButton, currentIndex != count - 1)
    }

    private fun moveToNext() {
        // No bounds check is done here; this relies on updateArrowStates having disabled the arrow
        // that points past the edge.
        currentIndex++
        onPageChangeListener?.invoke()
    }

    private fun moveToPrevious() {
        currentIndex--
        onPageChangeListener?.invoke()
    }

    private fun updateContentDescription() {
        // The string gets a one-based position, so index 1 of 4 is announced with the values 2 and
        // 4.
        idsDotsGroup.contentDescription = context.getString(
            R.string.iti_migration_ids_pagination_dots_arrow_feedback, currentIndex + 1, count
        )
    }
}

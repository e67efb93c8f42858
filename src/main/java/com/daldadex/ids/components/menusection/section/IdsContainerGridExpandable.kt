/*
 * Builds a vertical menu section: the first three buttons form a row that always shows, and any
 * further buttons are grouped in rows of three inside an expandable layout placed as the second
 * child. Style attributes supply the animation timings, the row spacing and the style for each row
 * layout. They are read at construction and again by setIdStyle. expand and collapse toggle the
 * expandable layout and then stagger fade and vertical slide animations over its rows, top-down
 * when expanding and bottom-up when collapsing. Rows read the spacing, row style and expanded flag
 * only when they are created.
 */
package com.daldadex.ids.components.menusection.section

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.Dimension
import androidx.annotation.StyleRes
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.menu_section.R
import com.daldadex.ids.components.menusection.animation.AnimateAlphaDelegate
import com.daldadex.ids.components.menusection.animation.AnimateAlphaDelegateImpl
import com.daldadex.ids.components.menusection.animation.TranslateYAnimationDelegate
import com.daldadex.ids.components.menusection.animation.TranslateYAnimationDelegateImpl
import com.daldadex.ids.components.menusection.animation.easeInExpo
import com.daldadex.ids.components.menusection.animation.easeOutExpo
import com.daldadex.ids.components.menusection.expandable.IdsExpandableLayout
import com.daldadex.ids.components.menusection.extension.onChild
import com.daldadex.ids.components.menusection.menugrid.IdsSectionMenuGridLayout

/**
 * defStyleRes defaults to the component's own style, so its attributes resolve even when no theme
 * attribute supplies them. The two delegates provide the alpha and translate animation interface
 * used on the rows.
 */
class IdsContainerGridExpandable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Ids_ContainerGridExpandable,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), AnimateAlphaDelegate by (AnimateAlphaDelegateImpl()), TranslateYAnimationDelegate by (TranslateYAnimationDelegateImpl()) {

    @StyleRes
    private var sectionMenuGridLayoutStyle = 0
    /**
     * This one instance is created in init and holds every row after the first.
     */
    private val expandableLayout: IdsExpandableLayout

    // animation config's
    private var expanded = false
    /**
     * The defaults applied by readAnimationDurations are 500 for expand, 130 before the first
     * expanding row, 70 between rows, 400 for collapse and 30 between collapsing rows.
     */
    private var expandDuration = 0L
    private var collapseDelay = 0L
    private var collapseDuration = 0L
    private var expandDelay = 0L
    private var rowDelay = 0L

    /**
     * This holds pixels and is applied as the bottom padding of every row. The initial 8 is
     * overwritten in init.
     */
    @Dimension
    private var rowSpacing: Int = 8

    init {
        // Values come first from XML attrs, then from the theme's defStyleAttr, then from
        // defStyleRes.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsContainerGridExpandable,
            defStyleAttr,
            defStyleRes,
        )
        // The expandable layout must be assigned before applyStyleAttributes runs.
        expandableLayout = IdsExpandableLayout(context)
        applyStyleAttributes(typedArray)
        typedArray.recycle()
        orientation = VERTICAL
        // Disabling clipping keeps rows visible while they are translated outside the container's
        // bounds during animation.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Seven buttons give a first row of three, then rows of three and one inside the expandable
     * layout. With three or fewer buttons the expandable layout is never added, so the safe casts
     * in the animation methods find no IdsExpandableLayout.
     */
    fun addButtons(buttons: List<IdsMenuButton>) {
        buttons.addContentDescription()
        addFirstRow(buttons.firstRowButtons())
        // Rows use the spacing, style and expanded flag current at this call.
        if (buttons.size > 3) {
            addGridRows(buttons.remainingButtons())
        }
    }

    fun collapse() {
        expandableLayout.collapse()
        collapseRows()
    }

    fun expand() {
        expandableLayout.expand()
        expandRows()
    }

    /**
     * This reads only from the style resource and ignores XML attrs. Any attribute the style omits
     * falls back to its default, replacing the earlier value, and existing rows keep their old
     * spacing and style.
     */
    fun setIdStyle(@StyleRes styleResId: Int) {
        val typedArray = context.obtainStyledAttributes(styleResId, R.styleable.IdsContainerGridExpandable)
        applyStyleAttributes(typedArray)
        typedArray.recycle()
    }

    /**
     * This sets the state without animation and also decides the alpha of rows added later.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        expandableLayout.setExpanded(expanded)
    }

    private fun applyStyleAttributes(typed: TypedArray) {
        readAnimationDurations(typed)
        readRowSpacing(typed)
        readLayoutStyle(typed)
    }

    private fun readAnimationDurations(typed: TypedArray) {
        expandDuration = typed.getInt(
            R.styleable.IdsContainerGridExpandable_ids_cge_durationAnimationExpand,
            500,
        ).toLong()

        expandDelay = typed.getInt(
            R.styleable.IdsContainerGridExpandable_ids_cge_delayStartAnimationExpand,
            130,
        ).toLong()

        rowDelay = typed.getInt(
            R.styleable.IdsContainerGridExpandable_ids_cge_delayBetweenRowExpand,
            70,
        ).toLong()

        collapseDuration = typed.getInt(
            R.styleable.IdsContainerGridExpandable_ids_cge_collapseAnimationDuration,
            400,
        ).toLong()

        collapseDelay = typed.getInt(
            R.styleable.IdsContainerGridExpandable_ids_cge_delayStartAnimationCollapse,
            30,
        ).toLong()
    }

    private fun readRowSpacing(typed: TypedArray) {
        // The fallback 8 is in pixels, not density-independent units.
        rowSpacing = typed.getDimensionPixelSize(
            R.styleable.IdsContainerGridExpandable_ids_cge_spacing_row,
            8,
        )
    }

    private fun readLayoutStyle(typed: TypedArray) {
        // A value of 0 means that rows are created with no extra style resource.
        sectionMenuGridLayoutStyle = typed.getResourceId(
            R.styleable.IdsContainerGridExpandable_ids_cge_sectionMenuGridLayoutStyle,
            0,
        )
    }
    private fun List<IdsMenuButton>.firstRowButtons() = take(3)
    private fun List<IdsMenuButton>.remainingButtons() = drop(3)

    private fun createGridLayout(buttons: List<IdsMenuButton>): IdsSectionMenuGridLayout {
        // setPadding replaces all four sides, so any padding from the row style is lost, and only
        // the bottom keeps rowSpacing.
        return IdsSectionMenuGridLayout(context, defStyleRes = sectionMenuGridLayoutStyle).apply {
            buttons.forEach(::addView)
            setPadding(0, 0, 0, rowSpacing)
        }
    }

    /**
     * Splits the remaining buttons into rows of three, each one an
     * IdsSectionMenuGridLayout inside the expandable layout, and adds
     * the expandable layout at index 1.
     */
    private fun addGridRows(buttons: List<IdsMenuButton>) {
        buttons.chunked(3).forEach { rowButtons ->
            addGridRow(rowButtons)
        }
        // addButtons adds the first row at index 0 before this runs, so index 1 places the
        // expandable layout directly under it, where the animation methods look for it.
        addView(expandableLayout, 1)
    }

    private fun addGridRow(buttons: List<IdsMenuButton>) {
        val layout = createGridLayout(buttons)
        layout.alpha = if (expanded) 1f else 0f
        expandableLayout.addView(layout)
    }

    /**
     * Adds the first row directly under the container root:
     *
     * LinearLayout (this)
     *   └── IdsSectionMenuGridLayout (index 0) > MenuButton x3
     */
    private fun addFirstRow(buttons: List<IdsMenuButton>) {
        // Index 0 puts this row above anything already in the container.
        addView(createGridLayout(buttons), 0)
    }


    private fun collapseRows(){
        animateRowsToCollapsed()
    }

    private fun expandRows(){
        animateRowsToExpand()
    }

    /**
     * Animates the rows of the expandable layout in a stagger sequence,
     * starting with the first row.
     *
     * Hierarchy:
     * LinearLayout (this)
     *   ├── FirstRow (index 0)
     *   └── IdsExpandableLayout (index 1)
     *         └── Rows (IdsSectionMenuGridLayout)
     */
    private fun animateRowsToExpand() {
        onChild(childIndex = 1) { expandableLayout ->
            (expandableLayout as? IdsExpandableLayout)?.also { layout ->
                var delay: Long = expandDelay
                // With expandDelay 130 and rowDelay 70, the rows start at 130, 200 and 270.
                repeat(layout.childCount) { index ->
                    delay += if (index != 0) rowDelay else 0L
                    layout.onChildAt(index) { child ->
                        child?.let {
                            it.applyAlphaConfig(
                                createAlphaConfig(
                                    duration = expandDuration,
                                    alpha = 1f,
                                    interpolator = easeOutExpo,
                                    delay = delay,
                                ),
                            )
                            // Each row slides up from an offset of 230 to its resting position
                            // while it fades in.
                            it.applyTranslateConfig(
                                createTranslateConfig(
                                    fromYValue = 230f,
                                    toYValue = 0f,
                                    interpolator = easeOutExpo,
                                    duration = expandDuration,
                                    delay = delay,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates the rows of the expandable layout in a stagger sequence,
     * starting with the last row.
     *
     * Hierarchy:
     * LinearLayout (this)
     *   ├── FirstRow (index 0)
     *   └── IdsExpandableLayout (index 1)
     *         └── Rows (IdsSectionMenuGridLayout)
     */
    private fun animateRowsToCollapsed() {
        onChild(childIndex = 1) { expandableLayout ->
            (expandableLayout as? IdsExpandableLayout)?.also { layout ->
                var delay: Long = 0L

                // This walks from the last row to the first. With collapseDelay 30 and three rows,
                // the delays are 0, 30 and 60. Collapsing has no initial start delay.
                for (i in layout.childCount - 1 downTo 0) {
                    delay += if (i != layout.childCount - 1) collapseDelay else 0L

                    layout.onChildAt(i) { child ->
                        child?.let {
                            it.applyAlphaConfig(
                                createAlphaConfig(
                                    duration = collapseDuration,
                                    alpha = 0f,
                                    interpolator = easeInExpo,
                                    delay = delay,
                                ),
                            )
                            // Rows move down to 264.5, further than the 230 from which the expand
                            // animation starts.
                            it.applyTranslateConfig(
                                createTranslateConfig(
                                    fromYValue = 0f,
                                    toYValue = 264.5f,
                                    interpolator = easeInExpo,
                                    duration = collapseDuration,
                                    delay = delay,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The position is 1-based and the total is the size of the whole list, so the fifth of seven
     * buttons is described with 5 and 7.
     */
    private fun List<IdsMenuButton>.addContentDescription() {
        forEachIndexed { index, button ->
            button.contentDescription = context.getString(
                R.string.ids_mgs_accessibility_content_description_button,
                button.getLabel(),
                index + 1,
                size,
            )
        }
    }
}

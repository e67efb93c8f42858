/*
 * Lays out menu buttons as a grid of equal square cells, each button wrapped in a ScaledView
 * frame. The add methods accept only IdsMenuButton or ScaledView children. Each ScaledView gets a
 * row and column from its index, plus a size and margins taken from the width left after spacing.
 * onLayout and setColumnCount reapply sizes to all children only when that width differs from
 * cachedWidth. The grid and each ScaledView report collection positions to accessibility services.
 */
package com.daldadex.ids.components.menuGrid

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.GridLayout

import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.layouts.R

import kotlin.math.min

/**
 *  <i> We recommend you to use the IdsShortcutGrid instead </i>
 */
@Suppress("MagicNumber")
@Deprecated(
    message = "IdsMenuGridLayout from components:ids-layouts is deprecated, use the IdsShortcutGridd from com.daldadex.ids:ids-components instead",
    ReplaceWith(
        "IdsShortcutGrid",
        "com.daldadex.ids.components.shortcut.IdsShortcutGrid"
    ),
    level = DeprecationLevel.WARNING
)
class IdsMenuGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsMenuGridLayoutStyle,
    defStyleRes: Int = R.style.Ids_MenuGridLayout_Default_Primary_Medium
) : GridLayout(context, attrs, defStyleAttr, defStyleRes), IMenuGridLayout {
    /**
     * Gap in pixels between cells across and down; readAttributes replaces the initial 1 with the
     * styled value, default 0.
     */
    private var spacing: Int = 1
    private var menuButtonStyle: Int = 0
    /**
     * Last item width pushed to the children, so repeated layouts at the same width do no work.
     */
    private var cachedWidth: Int = 0

    init {
        // Values from attrs override defStyleAttr, which overrides defStyleRes; the array is
        // recycled right after reading.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.IdsMenuGridLayout, defStyleAttr, defStyleRes)
        readAttributes(arr)
        arr.recycle()
    }

    private fun readAttributes(arr: TypedArray) {
        columnCount = arr.getInt(R.styleable.IdsMenuGridLayout_ids_mgl_columnsCount, 1)
        spacing = arr.getDimensionPixelSize(R.styleable.IdsMenuGridLayout_ids_mgl_spacing, 0)
        menuButtonStyle = arr.getResourceId(R.styleable.IdsMenuGridLayout_ids_mgl_menuButtonStyle, 0)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun setColumnCount(columnCount: Int) {
        super.setColumnCount(columnCount)
        // Column count feeds computeItemWidth, so all children are repositioned and resized when
        // the resulting width differs from cachedWidth.
        updateChildrenWidths()
    }

    @Throws(Exception::class)
    override fun addView(child: View?) {
        // Any other view type, including null, throws.
        when (child) {
            is IdsMenuButton -> {
                child.setIdsStyle(menuButtonStyle)
                val view = ScaledView(child)
                super.addView(child)
                updateChildSpec(this.childCount - 1, computeItemWidth())
            }
            is ScaledView -> {
                super.addView(child)
                // The new child is last, so only index childCount - 1 needs its row, column and
                // size set.
                updateChildSpec(this.childCount - 1, computeItemWidth())
            }
            else -> {
                throw Exception("Invalid child view")
            }
        }
    }

    @Throws(Exception::class)
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        when (child) {
            is IdsMenuButton -> {
                child.setIdsStyle(menuButtonStyle)
                val view = ScaledView(child)
                // The frame, not the button, becomes the grid cell. Inserting at an index shifts
                // later children, so every child's position is recomputed.
                super.addView(view, index, params)
                (0 until childCount).forEach { updateChildSpec(it, computeItemWidth()) }
            }
            is ScaledView -> {
                super.addView(child, index, params)
                (0 until childCount).forEach { updateChildSpec(it, computeItemWidth()) }
            }
            else -> {
                throw Exception("Invalid child view")
            }
        }
    }

    @Throws(Exception::class)
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        when (child) {
            is IdsMenuButton -> {
                child.setIdsStyle(menuButtonStyle)
                val view = ScaledView(child)
                super.addView(view, params)
                updateChildSpec(this.childCount - 1, computeItemWidth())
            }
            is ScaledView -> {
                super.addView(child, params)
                updateChildSpec(this.childCount - 1, computeItemWidth())
            }
            else -> {
                throw Exception("Invalid child view")
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the grid's own layout, so measuredWidth is current when the item width is
        // recomputed.
        updateChildrenWidths()
    }

    /**
     * Example: with 3 columns, index 7 lands in row 7 / 3 = 2, column 7 % 3 = 1.
     */
    private fun getRowForIndex(index: Int): Int {
        return index / columnCount
    }

    private fun getColumnForIndex(index: Int): Int {
        return index % columnCount
    }

    private fun applyLayoutParams(
        params: LayoutParams?,
        spec: ScaledView.Spec,
        width: Int
    ): LayoutParams {
        // Reuses the child's GridLayout params if present, else builds them from the spec; width
        // and height get the same value, giving square cells.
        return (
            (
                params ?: LayoutParams(spec.getRowSpec(), spec.getColumnSpec())
                ).apply {
                this.width = width
                this.height = width
                // With spacing 20 and 3 columns, inner edges get 10 and outer edges 0, so each gap
                // totals 20, matching computeItemWidth; spacing 21 gives gaps of 20.
                val hspc = spacing / 2
                val left = if (spec.getColumn() <= 0) 0 else hspc
                val right = if (spec.getColumn() >= columnCount - 1) 0 else hspc
                // Vertical spacing sits wholly above every row after the first.
                val top = if (spec.getRow() <= 0) 0 else spacing
                val bottom = 0
                setMargins(left, top, right, bottom)
            }
            )
    }

    /**
     * Children that are not ScaledView are left untouched.
     */
    private fun updateChildSpec(
        index: Int,
        width: Int
    ) {
        ((getChildAt(index) as? ScaledView)?.let { scaledView ->
            val spec = scaledView.Spec(getRowForIndex(index), getColumnForIndex(index))
            scaledView.setSpec(spec)
            val params = scaledView.layoutParams as? LayoutParams
            scaledView.layoutParams = applyLayoutParams(
                params,
                spec,
                width
            )
        })
    }

    private fun updateChildrenWidths() {
        val w = computeItemWidth()
        if (cachedWidth != w) {
            cachedWidth = w
            (0 until childCount).forEach { index ->
                updateChildSpec(index, w)
            }
            invalidate()
        }
    }

    /**
     * Example: measuredWidth 1000, spacing 20 and 3 columns give (1000 - 40) / 3 = 320.
     */
    private fun computeItemWidth(): Int {
        return (
            measuredWidth -
                (spacing) * (columnCount - 1)
            ) / columnCount.coerceAtLeast(1)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return this::class.qualifiedName.toString()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Columns are capped by the child count, so 2 buttons in a 4-column grid report 2 columns.
        val collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(
            rowCount,
            min(childCount, columnCount),
            false,
            AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_NONE
        )
        info?.setCollectionInfo(collectionInfo)
    }
    class ScaledView(child: View) : FrameLayout(child.context) {
        /**
         * A view can have only one parent, so the child leaves its current one before being added
         * here.
         */
        init {
            (child.parent as? ViewGroup)?.removeView(child)
            addView(child)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        private var spec: Spec? = null
        fun setSpec(spec: Spec?) {
            this.spec = spec
        }

        /**
         * Column spec weight 1 lets columns share leftover width equally.
         */
        inner class Spec(private val row: Int, private val column: Int) {
            fun getColumn() = column
            fun getRow() = row
            fun getRowSpec(): GridLayout.Spec = GridLayout.spec(row)
            fun getColumnSpec(): GridLayout.Spec = GridLayout.spec(column, 1f)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Height is measured with the width spec, so the frame is as tall as it is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }

        override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
            super.onInitializeAccessibilityNodeInfo(info)
            // Spec stays null until the grid positions this view; item info then reports a single
            // row and column span.
            spec?.let {
                val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    it.getRow(),
                    1,
                    it.getColumn(),
                    1,
                    false,
                    false
                )
                info?.setCollectionItemInfo(collectionItemInfo)
            }
        }
    }
}

/*
 * Draws a row of dot views inside an inflated LinearLayout to mark the current page.
 * createIndicators adds the dots and selects the first one. selectIndicator widens the chosen dot,
 * swaps its background and sets its content description, and it hides every other dot from
 * accessibility services. announceAccessibility speaks the same "position of count" string, built
 * from the current child count.
 */
package com.elrerix.ititutorial.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.ititutorial.R
import com.elrerix.core.extensions.getDrawableCompat

class ViewPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily, on first use, from the layout that init inflates into this view.
     */
    private val container: LinearLayout by lazy {
        findViewById(R.id.container)
    }

    init {
        inflate(context, R.layout.view_page_indicator, this)
        context.theme.obtainStyledAttributes(attrs, intArrayOf(), defStyleAttr, 0).recycle()
    }

    /**
     * Appends to any existing children instead of replacing them, so a second call adds more dots.
     * With quantity 0, selectIndicator(0) finds no child and does nothing.
     */
    fun createIndicators(quantity: Int) {
        repeat(quantity) {
            container.addView(createIndicator())
        }
        selectIndicator(0)
    }

    /**
     * A position outside 0 until childCount matches no dot, so every dot ends up unselected and
     * hidden from accessibility.
     */
    fun selectIndicator(position: Int) {
        container.let {
            val quantity = it.childCount
            repeat(it.childCount) { index ->
                container.getChildAt(index).let { indicator ->
                    if (index == position) {
                        selectView(position, quantity, indicator)
                        // Only the selected dot stays visible to screen readers, so focus lands on
                        // the current page's description.
                        indicator.importantForAccessibility =
                            IMPORTANT_FOR_ACCESSIBILITY_YES
                    } else {
                        unSelectView(indicator)
                        indicator.importantForAccessibility =
                            IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                }
            }
        }
    }

    /**
     * Reads childCount at call time, so it should run after createIndicators; otherwise the count
     * is 0.
     */
    fun announceAccessibility(position: Int) = announceForAccessibility(
        getPageContentDescription(
            position,
            container.childCount
        )
    )

    private fun unSelectView(indicator: View) {
        // Unselected dots are square, with width and height both SIZE_INDICATOR.
        indicator.layoutParams = createLayoutParams(Dimens.SIZE_INDICATOR)
        indicator.background =
            getDrawableCompat(
                R.drawable.background_index_default
            )
    }

    private fun selectView(position: Int, quantity: Int, indicator: View) {
        setupAccessibility(position, quantity)
        indicator.layoutParams = createLayoutParams(Dimens.SIZE_INDICATOR_SELECTED)
        indicator.background =
            getDrawableCompat(
                R.drawable.background_index_selected_pink
            )
    }

    private fun createIndicator(): View {
        return View(context).apply {
            layoutParams = createLayoutParams(Dimens.SIZE_INDICATOR)
            background =
                this@ViewPageIndicator.getDrawableCompat(
                    R.drawable.background_index_default
                )
        }
    }

    /**
     * Only the width varies and the height is always SIZE_INDICATOR, so a selected dot is 48 by 20
     * pixels. Every dot gets 8-pixel margins on the left and right.
     */
    private fun createLayoutParams(width: Int): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(
            width,
            Dimens.SIZE_INDICATOR
        ).apply {
            setMargins(Dimens.SPACE_HORIZONTAL, Dimens.SPACE_VERTICAL, Dimens.SPACE_HORIZONTAL, Dimens.SPACE_VERTICAL)
        }

    private fun setupAccessibility(position: Int, quantity: Int) {
        container.let {
            // The position is valid here, because selectView is only reached for an index that
            // exists in the loop.
            val view = it.getChildAt(position)
            view.contentDescription = getPageContentDescription(position, quantity)
        }
    }

    /**
     * Formats a 1-based position: position 0 with 4 dots passes "1" and "4" to the string
     * resource.
     */
    private fun getPageContentDescription(position: Int, quantity: Int) =
        resources.getString(
            R.string.acs_index_tracker,
            (position + 1).toString(),
            quantity.toString()
        )

    /**
     * Raw pixel values, not dp, because they go straight into LayoutParams and setMargins.
     */
    private object Dimens {
        const val SIZE_INDICATOR = 20
        const val SPACE_HORIZONTAL = 8
        const val SPACE_VERTICAL = 0
        const val SIZE_INDICATOR_SELECTED = 48
    }
}

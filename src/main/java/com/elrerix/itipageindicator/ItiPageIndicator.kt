/*
 * Draws a row of small bar views, one per page, with the bar for the current page wider and using
 * a different drawable. Attributes are read at construction: the gradient flag picks the selected
 * bar's drawable, then the page count rebuilds the bars and selects the first. selectPage restyles
 * every child and keeps the content description in step with the selected position and the total
 * count.
 */
package com.elrerix.itipageindicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.iti.itipageindicator.R
import com.elrerix.core.extensions.getDrawableCompat
import com.elrerix.core.extensions.toPx
import com.elrerix.core.extensions.useStyledAttributes

/**
 * Component used to represent the pages, highlighting the current one.
 */
class ItiPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * Last selected index, 0-based; it is only read to build the content description.
     */
    private var currentPosition: Int = 0
    private var pageCount: Int = 3
    /**
     * Stays -1 until isGradient is assigned; the selected bar uses it as its drawable id.
     */
    private var backgroundResId: Int = -1

    /** Property that is used to determine if the indicator has a gradient or not. */
    var isGradient: Boolean = false
        set(value) {
            field = value
            // Only the id changes here; the currently selected bar keeps its old drawable until
            // selectPage runs again.
            backgroundResId = if (value) {
                R.drawable.background_gradient_page_indicator
            } else {
                R.drawable.background_pink_page_indicator
            }
        }

    /**
     * Order matters: configureTypeArray runs last and assigns isGradient before pageIndicatorSize,
     * so the selected drawable id is known when the bars are built and the first one is selected.
     */
    init {
        configureOrientation()
        configureLayout()
        configureTypeArray(attrs)
    }

    private fun configureOrientation() {
        orientation = HORIZONTAL
    }

    private fun configureTypeArray(attrs: AttributeSet?) {
        context.useStyledAttributes(
            attrs,
            R.styleable.ItiPageIndicator
        ) {
            isGradient =
                getBoolean(R.styleable.ItiPageIndicator_pIsGradient, isGradient)
            // Defaults to 3 pages when the attribute is absent; the assignment triggers the
            // rebuild.
            pageIndicatorSize =
                getInt(R.styleable.ItiPageIndicator_pIndicatorSize, 3)
        }
    }

    private fun configureLayout() {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }

        setPadding(
            10.toPx,
            10.toPx,
            10.toPx,
            10.toPx
        )
    }

    private fun initializeSteps(numberOfSteps: Int) {
        // Old bars are dropped first so repeated size changes never stack extra children.
        removeAllViews()
        for (number in 0 until numberOfSteps) {
            addView(createStep())
        }

        selectPage(0)
    }

    fun selectPage(position: Int) {
        val childCount = this.childCount
        // Clamps into the child range: with 3 bars, selectPage(5) selects index 2 and
        // selectPage(-1) selects 0; with no bars the loop below does nothing.
        val position = position.coerceAtMost(childCount - 1).coerceAtLeast(0)

        (0 until childCount).forEach { index ->
            val child = this.getChildAt(index)

            when {
                // The matching child becomes the wide selected bar and every other child is reset,
                // so only one bar is selected at a time.
                position == index -> {
                    setStepSelected(
                        view = child
                    )
                    setCurrentPage(position)
                }
                position >= childCount -> {
                    val index = childCount - 1
                    setStepSelected(
                        view = this.getChildAt(index)
                    )
                    setCurrentPage(index)
                }
                position < 0 -> {
                    setStepSelected(
                        view = this.getChildAt(0)
                    )
                    setCurrentPage(0)
                }
                else -> {
                    setStepUnselected(child)
                }
            }
        }
    }

    private fun setStepUnselected(view: View) {
        // Unselected bars are 6 wide at the shared height of 6, so they form small squares.
        view.layoutParams = createLayoutParams(6)

        view.background = this.getDrawableCompat(
            id = R.drawable.background_page_indicator_default
        )
    }

    private fun setStepSelected(view: View) {
        // The selected bar is 20 wide instead of 6, at the same height.
        view.layoutParams = createLayoutParams(20)

        view.background = this.getDrawableCompat(
            backgroundResId
        )
    }

    private fun createStep(): View {
        return View(context).apply {
            layoutParams = createLayoutParams(6)

            background = this@ItiPageIndicator.getDrawableCompat(
                id = R.drawable.background_page_indicator_default
            )
        }
    }

    /**
     * The width, the height of 6 and the horizontal margins of 4 all go through toPx; only the
     * width differs between the two states.
     */
    private fun createLayoutParams(width: Int): LayoutParams {
        return LayoutParams(
            width.toPx,
            6.toPx
        ).apply {
            setMargins(
                4.toPx,
                0.toPx,
                4.toPx,
                0.toPx
            )
        }
    }

    /**
     * Property that is used to determine the number of pages.
     */
    var pageIndicatorSize: Int
        get() = pageCount
        set(value) {
            pageCount = value
            // Zero or a negative value leaves no bars; any assignment rebuilds the row and resets
            // the selection to the first page.
            initializeSteps(numberOfSteps = pageCount)
        }

    private fun setCurrentPage(position: Int) {
        currentPosition = position

        updateContentDescription()
    }

    private fun updateContentDescription() {
        // The position is shown 1-based: index 1 of 3 pages formats with 2 and 3.
        contentDescription = context.getString(
            R.string.iti_page_indicator_acs_page_indicator,
            (currentPosition + 1).toString(),
            pageCount.toString()
        )
    }

    companion object
}

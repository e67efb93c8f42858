/*
 * Draws a row of small dots, one per page, and shows the selected dot wider with its own
 * background. setPages rebuilds the dots and selects the first one. selectPage restyles every dot,
 * so changes to loading or the selected drawable only show at the next selection. The row is
 * hidden from accessibility.
 */
package com.elrerix.itibanner.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.iti.itibanner.R
import com.elrerix.core.extensions.resolveDrawable
import com.elrerix.core.extensions.toPx

class PageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private var loading: Boolean = false
    /**
     * Background for the selected dot when not loading. setSelectedResId changes it without
     * restyling the existing dots.
     */
    private var selecteResId: Int = R.drawable.background_indicator_california_selected

    init {
        importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO

        orientation = HORIZONTAL
        initLayout()
    }

    private fun initLayout() {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    fun setPages(pageCount: Int, loading: Boolean) {
        this.loading = loading
        removeAllViews()
        repeat(pageCount) {
            addView(createIndicator())
        }
        // Always starts at page 0. With a pageCount of 0 there are no children, so nothing is
        // styled.
        selectPage(0)
    }

    fun selectPage(position: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A position outside 0 until childCount leaves every dot in the default style.
            if (i == position) {
                applySelectedStyle(child)
            } else {
                applyDefaultStyle(child)
            }
        }
    }

    private fun applyDefaultStyle(view: View) {
        view.layoutParams = createLayoutParams(Dimens.DEFAULT_WIDTH)
        view.background = resolveDrawable(this, R.drawable.background_indicator_default)
    }

    private fun applySelectedStyle(view: View) {
        view.layoutParams = createLayoutParams(Dimens.SELECTED_WIDTH)
        view.background =
            resolveDrawable(
                this,
                if (loading) {
                    R.drawable.background_indicator_selected_loading
                } else {
                    selecteResId
                }
            )
    }

    private fun createIndicator(): View {
        return View(context).apply {
            layoutParams = createLayoutParams(Dimens.DEFAULT_WIDTH)
            background = resolveDrawable(this@PageIndicator, R.drawable.background_indicator_default)
        }
    }

    /**
     * Sizes are in dp and converted with toPx. A selected dot is 20 by 6 with 4 on each side, so
     * it takes 28 of width, against 14 for a default dot.
     */
    private fun createLayoutParams(width: Int): LayoutParams {
        return LayoutParams(
            width.toPx,
            Dimens.INDICATOR_HEIGHT.toPx
        ).apply {
            setMargins(Dimens.INDICATOR_MARGIN_HORIZONTAL.toPx, 0.toPx, Dimens.INDICATOR_MARGIN_HORIZONTAL.toPx, 0.toPx)
        }
    }

    fun setIndicatorVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    fun setSelectedResId(selecteResId: Int) {
        this.selecteResId = selecteResId
    }

    private object Dimens {
        const val INDICATOR_HEIGHT = 6
        const val INDICATOR_MARGIN_HORIZONTAL = 4
        const val DEFAULT_WIDTH = 6
        const val SELECTED_WIDTH = 20
    }
}

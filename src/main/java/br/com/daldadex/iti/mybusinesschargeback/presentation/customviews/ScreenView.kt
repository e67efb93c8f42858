/*
 * A vertically scrolling screen that stacks SectionView instances one under another inside an
 * inflated ConstraintLayout container. Each addSection call chains the new section below the
 * current last child and moves the stack's bottom anchor onto it. It then scrolls back to the top.
 * clear empties the container so sections can be added again from the top.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.mybusinesschargeback.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getDimension

class ScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookup runs only after the inflate call in init has attached the layout that
     * holds this view.
     */
    private val container: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.container)
    }

    companion object {
        const val DEFAULT_VERTICAL_ALIGNMENT = "default_vertical_alignment"
        const val BOTTOM_VERTICAL_ALIGNMENT = "bottom_vertical_alignment"
        private const val delayTime: Long = 50
    }

    init {
        inflate(context, R.layout.my_business_chargeback_screen_view, this)

        container.run {
            id = generateViewId()
            setBackgroundColor(getColorCompat(android.R.color.transparent))
        }
    }

    fun addSection(
        view: SectionView,
        verticalAlignment: String = DEFAULT_VERTICAL_ALIGNMENT,
        margin: Int = getDimension(R.dimen.my_business_chargeback_dimen_zero).toInt(),
        sideMargin: Int = getDimension(R.dimen.my_business_chargeback_dimen_zero).toInt()
    ) {
        view.id = if (view.id == View.NO_ID) generateViewId() else view.id
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Read before the new view is added. On an empty container getChildAt(-1) yields null,
        // which picks the parent-top branch below.
        val lastViewId: Int? = container.getChildAt(container.childCount - 1)?.id
        container.addView(view, container.childCount)

        ConstraintSet().apply {
            clone(container)

            if (lastViewId != null) {
                // Only the last section stays pinned to the parent bottom, so the previous one's
                // bottom link is dropped before the new view is chained under it.
                clear(lastViewId, BOTTOM)
                connect(view.id, TOP, lastViewId, BOTTOM, margin)
            } else {
                connect(view.id, TOP, ConstraintSet.PARENT_ID, TOP, margin)
            }

            // The bottom gap is never smaller than the iti_s_xxs dimension; see clampSpacing.
            connect(view.id, BOTTOM, ConstraintSet.PARENT_ID, BOTTOM, clampSpacing(margin))

            when (verticalAlignment) {
                // Bias 1.0 pushes the view to the bottom of its free space. Fill-viewport
                // stretches the container to the visible height, so that free space exists when
                // the content is short.
                BOTTOM_VERTICAL_ALIGNMENT -> {
                    setVerticalBias(view.id, 1.0f)
                    isFillViewport = true
                }
                else -> {
                    setVerticalBias(view.id, 0.0f)
                }
            }

            connect(view.id, START, ConstraintSet.PARENT_ID, START, sideMargin)
            connect(view.id, END, ConstraintSet.PARENT_ID, END, sideMargin)
            applyTo(container)
        }
        // Posted with a 50 ms delay instead of scrolling at once, so the reset to the top happens
        // on a later pass of the main thread, after the sections have changed.
        postDelayed({ scrollTo(0, 0) }, delayTime)
    }

    /**
     * Removes every section; isFillViewport stays as the last bottom-aligned section left it.
     */
    fun clear() {
        container.removeAllViews()
    }

    /**
     * Returns the larger of margin and the iti_s_xxs dimension. If that dimension resolves to 4
     * px, a margin of 0 gives 4 and a margin of 12 stays 12.
     */
    private fun clampSpacing(margin: Int): Int {
        return if (margin <= getDimension(R.dimen.iti_s_xxs).toInt()) {
            getDimension(R.dimen.iti_s_xxs).toInt()
        } else {
            margin
        }
    }
}

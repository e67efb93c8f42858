/*
 * A vertically scrolling screen that stacks SectionView instances in a single inner
 * ConstraintLayout. Each addSection call appends the view and chains its top to the previous last
 * child, or to the parent top when the container is empty. It then moves the bottom anchor from
 * that previous child to the new view, so only the newest section is pinned to the parent bottom.
 * Optional bottom alignment pushes the newest section down and makes the scroll view fill the
 * viewport. Each call ends by posting a scroll back to the top.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.mybusiness.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getDimen

class ScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val container: ConstraintLayout by lazy {
        findViewById(R.id.container)
    }

    init {
        inflate(context, R.layout.my_business_screen_view, this)
        // Gives the container a generated id in place of its layout id, so it stays distinct when
        // several ScreenView instances share one hierarchy.
        container.id = generateViewId()
        container.setBackgroundColor(container.getColorCompat(android.R.color.transparent))
    }

    fun addSection(
        view: SectionView,
        verticalAlignment: String = ALIGNMENT_VERTICAL_DEFAULT,
        topConstraintMargin: Int = getDimen(R.dimen.my_business_dimen_zero).toInt(),
        sidesConstraintMargin: Int = getDimen(R.dimen.my_business_dimen_zero).toInt()
    ) {
        val constraintSet = ConstraintSet()

        view.apply {
            // An id the caller already set is kept, since constraints are keyed by id. A new id is
            // generated only when there is none.
            id = if (id == View.NO_ID) {
                generateViewId()
            } else {
                id
            }
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Id of the last section before the new one is added
        val lastId = container.getChildAt(container.childCount - 1)?.id

        container.apply {
            // Appending at childCount makes the new view the last child. lastId has to be read
            // before this call, otherwise it would be the new view itself.
            addView(view, childCount)
        }

        constraintSet.run {
            clone(container)
            if (lastId != null) {
                // Without this step the previous section would stay tied to the parent bottom as
                // well, and the new one could not sit below it.
                clear(lastId, ConstraintSet.BOTTOM)
                connect(
                    view.id,
                    ConstraintSet.TOP,
                    lastId,
                    ConstraintSet.BOTTOM,
                    topConstraintMargin
                )
            } else {
                connect(
                    view.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    topConstraintMargin
                )
            }
            // The bottom gap reuses topConstraintMargin, raised to at least iti_s_xxs by
            // clampToMinimum.
            connect(
                view.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                topConstraintMargin.clampToMinimum()
            )

            // Any other string, including the default, gives bias 0 and keeps the section at the
            // top. Nothing in this class sets isFillViewport back to false once it is true.
            if (verticalAlignment == ALIGNMENT_VERTICAL_BOTTOM) {
                setVerticalBias(view.id, 1f)
                isFillViewport = true
            } else {
                setVerticalBias(view.id, 0f)
            }

            connect(
                view.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                sidesConstraintMargin
            )

            connect(
                view.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                sidesConstraintMargin
            )
            applyTo(container)
        }
        // Runs after 50 ms so the scroll happens after the new layout pass and the screen reopens
        // at the top.
        postDelayed({ scrollTo(0, 0) }, 50)
    }

    fun clearSections() {
        // After this the next addSection finds no last child and anchors to the parent top again.
        // isFillViewport keeps whatever value it had.
        container.removeAllViews()
    }

    /**
     * Returns the larger of this value and the iti_s_xxs size in pixels. If that size were 4 px, a
     * margin of 0 would become 4 and a margin of 16 would stay 16.
     */
    private fun Int.clampToMinimum(): Int {
        val marginSmallHinted: Int = this@ScreenView.getDimen(R.dimen.iti_s_xxs).toInt()
        return if (this <= marginSmallHinted) marginSmallHinted else this
    }

    companion object {
        const val ALIGNMENT_VERTICAL_BOTTOM = "bottom_vertical_alignment"
        private const val ALIGNMENT_VERTICAL_DEFAULT = "default_vertical_alignment"
    }
}

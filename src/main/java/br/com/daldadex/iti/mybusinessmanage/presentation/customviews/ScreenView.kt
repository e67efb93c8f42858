/*
 * A scrolling screen whose inflated ConstraintLayout container stacks SectionViews vertically.
 * addSection places each new view below the current last child through a ConstraintSet, and only
 * the newest view stays pinned to the parent's bottom. Sections can be looked up by tag or all
 * removed.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.widget.NestedScrollView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.findByTag
import com.elrerix.core.extensions.viewColor
import com.elrerix.core.extensions.viewDimen

@Suppress("ComplexInterface", "LongParameterList")
internal class ScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    // region Variable
    private val container: ConstraintLayout by lazy { findViewById(R.id.container) }
    // endregion

    // region Initialisation
    init {
        inflate(context, R.layout.my_business_manage_screen_view, this)
        container.apply {
            // The lazy container is resolved here before its id changes, so later accesses use the
            // cached reference rather than another lookup by the layout id.
            id = generateViewId()
            setBackgroundColor(viewColor(android.R.color.transparent))
        }
    }
    // endregion

    // region Section View
    fun addSection(
        view: SectionView,
        verticalAlignment: String = "default_vertical_alignment",
        topSpace: Int = viewDimen(R.dimen.my_business_manage_dimen_zero).toInt(),
        bottomSpace: Int = viewDimen(R.dimen.my_business_manage_dimen_zero).toInt()
    ) {
        // ConstraintSet connections need a real id, so one is generated only when the view has
        // none.
        view.id = if (view.id != NO_ID) view.id else generateViewId()
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Read before addView, so this is the previous last section, or null when the container is
        // empty.
        val lastId = container
            .getChildAt(container.childCount - 1)
            ?.id
        container.addView(view, container.childCount)

        ConstraintSet().apply {
            clone(container)
            lastId?.let {
                // The previous last section loses its bottom constraint, so only the new view
                // chains to the parent's bottom.
                clear(it, BOTTOM)
                connect(view.id, TOP, it, BOTTOM, topSpace)
            } ?: connect(view.id, TOP, PARENT_ID, TOP, topSpace)
            // The bottom margin is derived from topSpace, not bottomSpace, and is raised to at
            // least iti_s_xxs. For example, a topSpace of 0 becomes the iti_s_xxs size.
            connect(view.id, BOTTOM, PARENT_ID, BOTTOM, topSpace.clampSpacing())

            if (verticalAlignment == "bottom_vertical_alignment") {
                setVerticalBias(view.id, 1f)
                // Filling the viewport lets a bias of 1 push short content to the bottom. This
                // setting persists for later sections.
                isFillViewport = true
            } else {
                setVerticalBias(view.id, 0f)
            }

            // bottomSpace is used as the start and end margins.
            connect(view.id, START, PARENT_ID, START, bottomSpace)
            connect(view.id, END, PARENT_ID, END, bottomSpace)
            applyTo(container)
        }
        // The scroll goes back to the top 50 ms later, after the new layout has been applied.
        postDelayed({ scrollTo(0, 0) }, 50)
    }

    fun removeAllSections() {
        container.removeAllViews()
    }

    fun findSection(tag: String): View? =
        container.findByTag(tag)
    // endregion

    // region Extensions
    private fun Int.clampSpacing(): Int {
        // Any value at or below iti_s_xxs returns iti_s_xxs, and larger values pass through
        // unchanged.
        return if (this <= viewDimen(R.dimen.iti_s_xxs).toInt()) viewDimen(R.dimen.iti_s_xxs).toInt() else this
    }
    // endregion

    companion object
}

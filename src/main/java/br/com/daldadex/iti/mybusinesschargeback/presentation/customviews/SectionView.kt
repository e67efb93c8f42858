/*
 * A single-use wrapper that places one content view inside an inflated section layout, with an
 * optional title above it. The title is hidden in init and shown only when addContent receives
 * one. addContent then constrains the view inside the section's inner container, sets the section
 * background and returns the section, so it can be passed straight to ScreenView.addSection.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setLabelForAccessibility

class SectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvSectionName: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.tvSectionName)
    }

    private val sectionContainer: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.sectionView)
    }

    private val divider: View by lazy {
        findViewById<View>(R.id.my_business_divider)
    }

    /**
     * Set at the end of a successful addContent; once it is true, later calls throw.
     */
    private var created = false

    init {
        inflate(context, R.layout.my_business_chargeback_section_view, this)

        sectionContainer.run {
            id = generateViewId()
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        // Hidden by default so that a section without a title leaves no empty space above its
        // content.
        hideTitle()
    }

    private fun hideTitle() {
        tvSectionName.visibility = View.GONE
    }

    fun addContent(
        view: View,
        title: String? = null,
        background: Int? = null,
        margin: Int = LayoutParams.MATCH_PARENT,
        hMargin: Int = LayoutParams.MATCH_PARENT
    ): SectionView {
        // Only one call per instance is allowed. A second call throws IllegalArgumentException
        // before anything is changed.
        if (created) {
            throw IllegalArgumentException("SectionView already been created")
        }

        title?.let { setTitle(it) }

        // Always replaced with a new generated id, even if the view already had one, so the
        // ConstraintSet below can address it.
        view.id = generateViewId()

        // A null background resource falls back to transparent, so the section background is
        // always reset here.
        background?.let { bg ->
            setBackgroundColor(colorFromRes(bg))
        }  ?: setBackgroundColor(colorFromRes(android.R.color.transparent))

        view.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        sectionContainer.addView(view)

        ConstraintSet().apply {
            clone(sectionContainer)

            // With a title, the view sits directly under it with no gap. Without one, it is pinned
            // to the container top using margin.
            title?.let {
                connect(view.id, TOP, tvSectionName.id, BOTTOM)
            } ?: connect(view.id, TOP, PARENT_ID, TOP, margin)

            connect(view.id, START, PARENT_ID, START, hMargin)
            connect(view.id, END, PARENT_ID, END, hMargin)
            // margin is applied at the bottom as well as at the top in the untitled case, and
            // hMargin on both sides.
            connect(view.id, BOTTOM, PARENT_ID, BOTTOM, margin)
            applyTo(sectionContainer)
        }

        created = true

        // Returning the section lets the call be chained, for example
        // screenView.addSection(SectionView(ctx).addContent(v)).
        return this
    }

    /**
     * Makes the title visible and reuses its text as the content description before applying the
     * accessibility label extension.
     */
    private fun setTitle(title: String): AppCompatTextView {
        return tvSectionName.apply {
            visibility = View.VISIBLE
            text = title
            contentDescription = title
            setLabelForAccessibility()
        }
    }
}

/*
 * Builds a titled section around one caller-supplied view. The init block inflates the section
 * layout and hides the label, so the lazy lookups resolve against the inflated children.
 * addSection then shows the label if one is given, adds the view to the inner container and wires
 * its edges with a ConstraintSet. The created flag permits only one successful addSection per
 * instance.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class SectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val sectionContainer by lazy {
        findViewById<ConstraintLayout>(R.id.sectionView)
    }

    private val sectionName by lazy {
        findViewById<AppCompatTextView>(R.id.tvSectionName)
    }

    private val divider by lazy {
        findViewById<View>(R.id.my_business_manage_divider)
    }

    private var created = false

    init {
        inflate(context, R.layout.my_business_manage_section_view, this)
        // The lazy reference is already cached here, so renaming the container keeps
        // sectionContainer valid and keeps several SectionViews from sharing one container id.
        sectionContainer.id = View.generateViewId()
        sectionContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        hideSectionName()
    }

    private fun hideSectionName() {
        sectionName.visibility = View.GONE
    }

    // Places the given view inside the section container; a section can only be filled once.
    fun addSection(
        view: View, sectionLabel: String? = null, color: Int? = null, gap: Int = -1,
        margin: Int = -1
    ): SectionView {
        // The flag is set only at the end of a successful call, so an exception thrown earlier
        // leaves the section still fillable.
        if (created) {
            throw IllegalArgumentException("SectionView already been created")
        }
        sectionLabel?.also {
            showSectionName(it)
        }

        // ConstraintSet.connect addresses views by id, so the added view needs a real id before it
        // can be constrained.
        view.id = View.generateViewId()
        // A non-null color is passed to resolveColor. The background is set on SectionView itself,
        // not on the inner container.
        if(color == null)
            setBackgroundColor(resolveColor(android.R.color.transparent))
        else
            setBackgroundColor(resolveColor(color))
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        sectionContainer.addView(view)

        ConstraintSet().apply {
            // Cloning copies the container's current constraints, including the label's, so
            // applyTo does not discard them.
            clone(sectionContainer)
            // With a label the top edge follows the label with no margin, and gap then pads only
            // the bottom. For example, label "A" and gap 16 give top 0 and bottom 16.
            sectionLabel?.also {
                connect(view.id, ConstraintSet.TOP, sectionName.id, ConstraintSet.BOTTOM)
            } ?: connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, gap)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
            connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, gap)
        }.applyTo(sectionContainer)
        created = true
        return this
    }

    private fun showSectionName(sectionLabel: String): AppCompatTextView {
        sectionName.apply {
            visibility = View.VISIBLE
            text = sectionLabel
            contentDescription = sectionLabel
            setupAccessibility()
            return this
        }
    }
}

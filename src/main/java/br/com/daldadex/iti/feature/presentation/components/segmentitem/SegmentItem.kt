/*
 * Compound row view that inflates its layout into itself and is filled by one setContent call.
 * setContent stores the click action and sets the title text. It sizes both icons with the same
 * font-size dimension and installs a click listener on the whole row. It also tells accessibility
 * services that the row is a Button read as its title. The child views are looked up lazily, so
 * they resolve only after the init block has inflated the layout.
 */
package br.com.daldadex.iti.feature.presentation.components.segmentitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openbankinghub.R
import com.elrerix.core.extensions.applyAccessibilityOverrides
import com.elrerix.icon.ItiIcon

class SegmentItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val iiDescriptionIcon by lazy { findViewById<ItiIcon>(R.id.iiDescriptionIcon) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val iiIndicatorIcon by lazy { findViewById<ItiIcon>(R.id.iiIndicatorIcon) }
    /**
     * Assigned in setContent before the click listener is installed, so the listener never reads
     * it uninitialized.
     */
    private lateinit var onClickContent: () -> Unit

    init {
        inflateLayout()
    }

    /**
     * Can be called again at any time; each call overwrites the title, icons, click action and
     * accessibility text with the new parameters.
     */
    fun setContent(parameters: SegmentItemParameters) {
        this.onClickContent = getClickAction(parameters.onClick)
        setupTitle(parameters.title)
        setupDescriptionIcon(parameters.descriptionIcon)
        setupIndicatorIcon(parameters.indicatorIcon)
        setupClickListener()
        setupAccessibility(parameters.title)
    }

    private fun setupTitle(title: String) {
        this.tvTitle.text = title
    }

    private fun setupDescriptionIcon(iconDescription: String) {
        this.iiDescriptionIcon.setAppearance(iconDescription, sizeDimen = R.dimen.itimalia_value_regular_font_size)
    }

    private fun setupIndicatorIcon(iconIndicator: String) {
        this.iiIndicatorIcon.setAppearance(iconIndicator, sizeDimen = R.dimen.itimalia_value_regular_font_size)
    }

    private fun setupClickListener() {
        // The lambda reads the field at click time, so a later setContent changes the action
        // without reinstalling the listener.
        setOnClickListener { onClickContent() }
    }

    /**
     * Passing Button's class name as the role makes the row announce as a button, with the title
     * as its spoken text.
     */
    private fun setupAccessibility(accessibilityContentDescription: String?) {
        this.applyAccessibilityOverrides(
            override_role = Button::class.java.name,
            override_text =  accessibilityContentDescription
        )
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.oph_segment_item_view, this, true)
    }

    /**
     * Returns the given lambda unchanged.
     */
    private fun getClickAction(onClick: () -> Unit) = onClick

}

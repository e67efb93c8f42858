/*
 * Compound view that pairs an icon text with a description text, built from a layout and set up
 * from XML attributes or public setters. Each setter stores its value in a field and then pushes
 * it to the child view, so attribute parsing in init goes through the same path as calls from
 * code. The child views are looked up lazily, which works because the layout is inflated in init
 * before any setter reaches them.
 */
package br.com.daldadex.iti.communicationconsent.ui.customView

import android.util.AttributeSet
import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.communicationconsent.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.obtainStyledAttributesView

internal class CCIconDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: TextView by lazy {
        findViewById(R.id.idViewIcon)
    }

    private val descriptionTextView: AppCompatTextView by lazy {
        findViewById(R.id.idViewDescription)
    }

    private var iconReference: String? = null
    private var description: String? = null

    /**
     * Starts as a color resource id, not a resolved color; it reaches the icon only when
     * setIconColor runs.
     */
    private var iconColor: Int = defaultIconColor
    private var descriptionTextAppearance: Int = defaultDescriptionStyle

    init {
        // Inflation has to come before setupStyleables, since its setters trigger the lazy lookups
        // of the child views.
        inflate(context, R.layout.prc_icon_description_layout_layout, this)
        setupStyleables(attrs, defStyleAttr)
    }

    fun setIcon(value: String?) {
        iconReference = value
        updateIcon()
    }

    fun setDescription(value: String?) {
        description = value
        updateDescription()
    }

    fun setIconColor(@ColorInt value: Int) {
        iconColor = value
        updateIconColor()
    }

    fun setDescriptionTextAppearance(@StyleRes value: Int) {
        descriptionTextAppearance = value
        updateDescriptionTextAppearance()
    }

    private fun setupStyleables(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        context.obtainStyledAttributesView(
            attrs,
            R.styleable.CcIconDescriptionView,
            defStyleAttr,
            0
        ) {
            // Text attributes that are not set come back as null, which clears the matching text.
            setDescription(getString(R.styleable.CcIconDescriptionView_descriptionText))
            setIcon(getString(R.styleable.CcIconDescriptionView_iconReference))

            // Color and text appearance are applied only when their attribute is present;
            // otherwise the child views keep the styling from the inflated layout.
            if (hasValue(R.styleable.CcIconDescriptionView_iconColor)) {
                setIconColor(
                    getColor(
                        R.styleable.CcIconDescriptionView_iconColor,
                        this@CCIconDescriptionView.getColorCompat(defaultIconColor)
                    )
                )
            }

            // The same presence check guards the style id, so the -1 fallback below is not passed
            // to setTextAppearance when the attribute is missing.
            if (hasValue(R.styleable.CcIconDescriptionView_descriptionTextAppearance)) {
                setDescriptionTextAppearance(
                    getResourceId(R.styleable.CcIconDescriptionView_descriptionTextAppearance, -1)
                )
            }
        }
    }

    private fun updateIcon() {
        iconView.text = iconReference
    }

    private fun updateDescription() {
        descriptionTextView.text = description
    }

    private fun updateIconColor() {
        iconView.setTextColor(iconColor)
    }

    private fun updateDescriptionTextAppearance() {
        // Uses the Context-taking overload, which applies a whole text appearance style resource
        // to the description.
        descriptionTextView.setTextAppearance(context, descriptionTextAppearance)
    }

    companion object {
        @ColorRes
        private val defaultIconColor: Int = R.color.iti_c_sec_pink

        @StyleRes
        private val defaultDescriptionStyle: Int = R.style.iti_t_xs
    }
}

/*
 * A compound view that inflates a layout holding an icon text view and a description text view,
 * then reads its XML attributes into four public properties. Each property's setter stores the
 * value and at once pushes it onto the matching child view. The same path serves both XML setup
 * and later changes in code. The description, icon, icon color and description text appearance are
 * the only values this class carries.
 */
package com.daldadex.iti.features.consent.ui.common.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.daldadex.iti.features.consent.R

class IconDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var description: String? = null
        set(value) {
            field = value
            updateDescription()
        }
    var icon: String? = null
        set(value) {
            field = value
            updateIcon()
        }

    /**
     * Property initializers skip the custom setter, so these defaults are only stored; they reach
     * the views only when the property is assigned again.
     */
    @ColorInt
    var iconColor: Int = resources.getColor(defaultIconColor)
        set(value) {
            field = value
            updateIconColor()
        }

    @StyleRes
    var descriptionTextAppearance: Int = defaultDescriptionTextAppearance
        set(value) {
            field = value
            updateDescriptionTextAppearance()
        }

    /**
     * These lazy delegates must be declared above the init block, because init calls setters that
     * read them.
     */
    private val iconView by lazy { findViewById<TextView>(R.id.idViewIcon) }
    private val descriptionTextView by lazy { findViewById<AppCompatTextView>(R.id.idViewDescription) }

    init {
        // Inflation has to come first: the setters run during setupStyleables and look up the
        // child views by id.
        inflate(context, R.layout.icon_description_layout_view, this)
        setupStyleables(attrs, defStyleAttr)
    }

    private fun setupStyleables(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributesView(
            attrs,
            R.styleable.IconDescriptionView,
            defStyleAttr,
            0
        ) {
            description = getString(R.styleable.IconDescriptionView_descriptionText)
            icon = getString(R.styleable.IconDescriptionView_iconReference)
            // With the hasValue guards, an attribute missing from XML leaves the color and text
            // appearance at their defaults, so the fallbacks passed to getColor and getResourceId
            // are not used.
            if (hasValue(R.styleable.IconDescriptionView_iconColor)) {
                iconColor = getColor(
                    R.styleable.IconDescriptionView_iconColor,
                    resources.getColor(defaultIconColor)
                )
            }
            if (hasValue(R.styleable.IconDescriptionView_descriptionTextAppearance)) {
                descriptionTextAppearance = getResourceId(
                    R.styleable.IconDescriptionView_descriptionTextAppearance,
                    -1
                )
            }
        }
    }

    private fun updateDescription() {
        descriptionTextView.text = description
    }

    private fun updateIcon() {
        iconView.text = icon
    }

    private fun updateIconColor() {
        iconView.setTextColor(iconColor)
    }

    private fun updateDescriptionTextAppearance() {
        descriptionTextView.setTextAppearance(context, descriptionTextAppearance)
    }

    companion object {
        @ColorRes
        private val defaultIconColor = R.color.iti_c_sec_pink

        @StyleRes
        private val defaultDescriptionTextAppearance = R.style.iti_t_xs
    }
}

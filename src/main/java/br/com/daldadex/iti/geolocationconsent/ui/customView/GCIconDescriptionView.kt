/*
 * A compound view that inflates a layout with an icon text view and a description text view, then
 * fills them from XML attributes. Each public property's setter stores the value and copies it
 * straight into the matching child view. Setters reach the children through lazy lookups, so they
 * only work once the layout has been inflated in init.
 */
package br.com.daldadex.iti.geolocationconsent.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.geolocationconsent.R
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.core.extensions.resolveColor

class GCIconDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup runs on first access, so it must come after inflation; an earlier access would
     * cache null and fail on the cast.
     */
    private val iconView: TextView by lazy {
        findViewById(R.id.idViewIcon)
    }

    private val descriptionTextView: AppCompatTextView by lazy {
        findViewById(R.id.idViewDescription)
    }

    var icon: String? = null
        set(value) {
            field = value
            updateIcon()
        }

    var description: String? = null
        set(value) {
            field = value
            updateDescription()
        }

    /**
     * The initial value is not passed through the setter, so the child view keeps its layout color
     * unless the attribute is present or the property is set later.
     */
    var iconColor: Int = resolveColor(defaultIconColor)
        set(value) {
            field = value
            updateIconColor()
        }

    var descriptionTextAppearance: Int = defaultDescriptionTextAppearance
        set(value) {
            field = value
            updateDescriptionTextAppearance()
        }

    init {
        inflate(context, R.layout.prc_icon_description_layout_layout, this)
        // This must follow inflation because the assignments inside trigger setters that touch the
        // child views.
        readStyleables(attrs = attrs, defStyleAttr = defStyleAttr)
    }

    private fun readStyleables(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributesView(
            attrs,
            R.styleable.GcIconDescriptionView,
            defStyleAttr,
            0
        ) {
            description = getString(R.styleable.GcIconDescriptionView_descriptionText)
            icon = getString(R.styleable.GcIconDescriptionView_iconReference)

            // The hasValue guards leave both defaults untouched when an attribute is absent, so
            // the -1 fallback below is never applied.
            if (hasValue(R.styleable.GcIconDescriptionView_iconColor)) {
                iconColor = getColor(
                    R.styleable.GcIconDescriptionView_iconColor,
                    this@GCIconDescriptionView.resolveColor(defaultIconColor)
                )
            }

            if (hasValue(R.styleable.GcIconDescriptionView_descriptionTextAppearance)) {
                descriptionTextAppearance = getResourceId(
                    R.styleable.GcIconDescriptionView_descriptionTextAppearance, -1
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
        private val defaultIconColor = R.color.iti_c_sec_pink
        private val defaultDescriptionTextAppearance = R.style.iti_t_xs
    }
}

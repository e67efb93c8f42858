/*
 * Compound view that inflates a layout holding an icon TextView and a description text view and
 * keeps them in sync with four properties. Each setter stores the value and pushes it to its child
 * view at once. The constructor inflates the layout before reading XML attributes, so the setters
 * fired from setupStyleables find the child views already present.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.positiveregistrationconsent.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.obtainStyledAttributesView

internal class PRCIconDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Looked up lazily on first use, which comes after the inflate in init; an earlier lookup
     * would return null and break the non-null type.
     */
    private val iconView: TextView by lazy { findViewById(R.id.idViewIcon) }
    private val descriptionTextView: AppCompatTextView by lazy { findViewById(R.id.idViewDescription) }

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
     * The initializer writes the backing field directly, not through the setter, so the icon view
     * keeps its layout color until XML or code assigns iconColor.
     */
    var iconColor: Int = getColorCompat(defaultIconColor)
        set(value) {
            field = value
            updateIconColor()
        }

    /**
     * Likewise stored without the setter, so the default style reaches the description only once a
     * value is assigned.
     */
    @StyleRes
    var descriptionTextAppearance: Int = defaultDescriptionStyle
        set(value) {
            field = value
            updateDescriptionTextAppearance()
        }

    init {
        inflate(context, R.layout.prc_icon_description_layout_layout, this)
        setupStyleables(attrs, defStyleAttr)
    }

    private fun setupStyleables(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributesView(
            attrs,
            R.styleable.PrcIconDescriptionView,
            defStyleAttr,
            0
        ) {
            // getString yields null for an absent attribute, so the setters still run and the
            // texts are cleared.
            description = getString(R.styleable.PrcIconDescriptionView_descriptionText)
            icon = getString(R.styleable.PrcIconDescriptionView_iconReference)
            // Color and text appearance are assigned, and their views updated, only when the XML
            // sets them.
            if (hasValue(R.styleable.PrcIconDescriptionView_iconColor)) {
                iconColor = getColor(
                    R.styleable.PrcIconDescriptionView_iconColor,
                    getColorCompat(defaultIconColor)
                )
            }
            if (hasValue(R.styleable.PrcIconDescriptionView_descriptionTextAppearance)) {
                descriptionTextAppearance = getResourceId(
                    R.styleable.PrcIconDescriptionView_descriptionTextAppearance,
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
        private val defaultDescriptionStyle = R.style.iti_t_xs
    }
}

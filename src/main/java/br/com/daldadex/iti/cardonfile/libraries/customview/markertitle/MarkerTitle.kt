/*
 * Linear layout that inflates its title layout into itself and styles the title TextView from XML
 * attributes. These set the title text, a text color that defaults to white, an optional font, and
 * whether the title is marked as an accessibility heading, which is on by default. The attributes
 * are read only at construction, and afterwards callers change the title through titleView.
 */
package br.com.daldadex.iti.cardonfile.libraries.customview.markertitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.cardonfile.libraries.customview.utils.Typefaces
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.CofViewMarkerTitleBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

class MarkerTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: CofViewMarkerTitleBinding

    val titleView: TextView
        get() = binding.cofTvTitle

    init {
        // With attachToRoot set to true the inflated views become children of this layout, so
        // binding against this layout can find cofTvTitle.
        LayoutInflater.from(context).inflate(R.layout.cof_view_marker_title, this, true)
        binding = CofViewMarkerTitleBinding.bind(this)
        applyAttributes(attrs)
    }

    private fun announceTitle() {
        titleView.setAccessibilityHeading()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // When attrs is null nothing is applied. The title keeps the layout's own text, color and
        // font and is not marked as a heading, even though that flag's default is true.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.CofMarkerTitle, 0, 0).apply {
                try {
                    val shouldAnnounceAsTitle =
                        getBoolean(R.styleable.CofMarkerTitle_cofShouldAnnounceAsTitle, true)

                    if (shouldAnnounceAsTitle) {
                        announceTitle()
                    }

                    // getString returns null when the attribute is absent, which leaves the title
                    // empty.
                    titleView.text = getString(R.styleable.CofMarkerTitle_cofMarkerTitle)
                    titleView.setTextColor(getColor(
                        R.styleable.CofMarkerTitle_android_textColor,
                        ContextCompat.getColor(context, R.color.white_FFFFFF)
                    ))

                    // Zero serves as the "no font given" marker, so only a real font resource id
                    // replaces the typeface.
                    val fontId = getResourceId(R.styleable.CofMarkerTitle_android_fontFamily, 0)

                    if (fontId != 0) {
                        titleView.typeface = Typefaces.load(context, fontId)
                    }

                } finally {
                    // The finally block recycles the TypedArray even if one of the reads above
                    // throws.
                    recycle()
                }
            }
        }
    }
}

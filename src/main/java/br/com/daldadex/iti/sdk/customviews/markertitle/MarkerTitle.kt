/*
 * Compound title view that inflates a layout holding one TextView and styles it from XML
 * attributes: the text, a color (white by default), an optional font, and the accessibility
 * heading role (on by default). The child TextView is looked up lazily, so init inflates before
 * applyAttributes touches it. After construction, setTitle replaces the text and applyTitleStyle
 * switches to a fixed bold, size 14, gray style.
 */
package br.com.daldadex.iti.sdk.customviews.markertitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextStyle
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityHeading

/**
 * Title component that manages the text's title on its own.
 *
 * Attributes:
 * markerTitle -> The words to be displayed
 * shouldAnnounceAsTitle -> A11y to enable or disable the text to be announced as title or not
 *
 */
class MarkerTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup runs once on first access and is then cached, so it must not run before
     * inflation.
     */
    private val titleViewLazy = lazy { findViewById<TextView>(R.id.tvTitle) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_marker_title, this, true)
        applyAttributes(attrs)
    }

    private fun setAccessibilityHeading() {
        getTitleView().setAsAccessibilityHeading()
    }

    fun getTitleView(): TextView {
        return titleViewLazy.value
    }


    private fun applyAttributes(attributeset: AttributeSet?) {
        // A view created from code without attributes keeps the layout's own defaults.
        if (attributeset != null) {
            val styledAttributes = context.theme.obtainStyledAttributes(attributeset, R.styleable.MarkerTitle, 0, 0)

            styledAttributes.apply {
                try {
                    // Defaults to true, so the title is marked as a heading unless the attribute
                    // is set to false.
                    if (getBoolean(R.styleable.MarkerTitle_shouldAnnounceAsTitle, true)) setAccessibilityHeading()
                    // When markerTitle is absent, getString returns null and the TextView shows
                    // empty text.
                    getTitleView().text = getString(R.styleable.MarkerTitle_markerTitle)
                    getTitleView().setTextColor(
                        getColor(
                            R.styleable.MarkerTitle_android_textColor,
                            ContextCompat.getColor(context, R.color.white_FFFFFF)
                        )
                    )

                    // A result of 0 means no fontFamily resource was given, so the layout's
                    // typeface stays.
                    getResourceId(R.styleable.MarkerTitle_android_fontFamily, 0).let {
                        if (it != 0) getTitleView().typeface = Typefaces.loadTypeface(context, it)
                    }

                } finally {
                    // Running recycle in finally releases the array even if a lookup above throws.
                    recycle()
                }
            }
        }
    }

    fun setTitle(stringTitle: String) {
        getTitleView().text = stringTitle
    }

    /**
     * Overrides any font, size and color that were applied from attributes.
     */
    fun applyTitleStyle() {
        getTitleView().setTextStyle(
            context,
            R.font.itau_text_bold,
            R.dimen.fontSize_14,
            R.color.gray_dark_6B6B6B
        )
    }
}

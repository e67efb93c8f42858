/*
 * Shows a title text inflated into this layout and styled from XML attributes. Construction
 * inflates and binds the layout, then applies the text, color, font and accessibility-title flag
 * from the ManageCardsMarkerTitle attributes. Afterwards, setTitle and titleView let callers
 * change the text.
 */
package br.com.daldadex.iti.managecards.ui.customviews.markertitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsViewMarkerTitleBinding
import br.com.daldadex.iti.managecards.ui.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsAccessibilityTitle

class MarkerTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ManagecardsViewMarkerTitleBinding

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, so bind(this) can
     * find titleText; applyAttributes runs last because it writes through the binding.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.managecards_view_marker_title, this, true)
        binding = ManagecardsViewMarkerTitleBinding.bind(this)
        applyAttributes(attrs)
    }

    val titleView: TextView
        get() = binding.titleText

    private fun announceAsTitle() {
        titleView.markAsAccessibilityTitle()
    }

    private fun applyAttributes(set: AttributeSet?) {
        // Views built in code with no attributes skip all styling, so the title keeps the layout's
        // defaults and is not marked as an accessibility title.
        val attrsArray = set ?: return

        with(context.theme.obtainStyledAttributes(attrsArray, R.styleable.ManageCardsMarkerTitle, 0, 0)) {
            try {
                // The flag defaults to true, so the title is announced unless the XML sets it to
                // false.
                if (getBoolean(R.styleable.ManageCardsMarkerTitle_manageCardsShouldAnnounceAsTitle, true)) { announceAsTitle() }

                titleView.text = getString(R.styleable.ManageCardsMarkerTitle_manageCardsMarkerTitle)
                titleView.setTextColor(getColor(R.styleable.ManageCardsMarkerTitle_android_textColor, ContextCompat.getColor(context, R.color.white_FFFFFF)))
                // A resource id of 0 means no font was given, so the layout's typeface is kept.
                getResourceId(R.styleable.ManageCardsMarkerTitle_android_fontFamily, 0).also { fontFamily ->
                    if (fontFamily != 0) titleView.typeface = Typefaces.loadFont(context, fontFamily)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a color or font lookup
                // throws.
                recycle()
            }
        }
    }

    fun setTitle(value: String) {
        titleView.text = value
    }
}

/*
 * A square, transparent icon button that draws its glyph centered in the icon font at 24sp, with
 * its size forced when attached.
 */
package br.com.daldadex.iti.contacts.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.contacts.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat

class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        typeface = Typefaces.loadTypeface(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        // The property setter takes sp units.
        textSize = 24f
        setBackgroundColor(getColorCompat(context, R.color.transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach and overrides any size from XML or the parent with 48dp by 48dp;
        // reassigning layoutParams triggers a new layout pass.
        layoutParams = layoutParams.apply {
            height = 48.dpToPx
            width = 48.dpToPx
        }
    }

    companion object
}

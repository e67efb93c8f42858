/*
 * A borderless square button that draws one glyph from the icon font instead of text. Its font,
 * centering and transparent background are fixed at construction, and its size is forced each time
 * it attaches to a window, after a parent has supplied layout params.
 */
package br.com.daldadex.iti.managecards.ui.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.ui.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getResColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx

class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {

        typeface = Typefaces.loadFont(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        // The float overload of textSize is in sp, so the icon scales with the user's font-size
        // setting.
        textSize = 24f
        setBackgroundColor(context.getResColor(R.color.transparent))

    }

    companion object { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This overrides any width or height from XML with the same value taken from 48.toPx().
        layoutParams = layoutParams.apply {
            val buttonSize = 48.toPx()
            height = buttonSize
            width = buttonSize
        }
    }
}

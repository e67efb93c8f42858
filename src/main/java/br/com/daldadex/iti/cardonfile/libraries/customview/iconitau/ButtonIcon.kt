/*
 * Button that shows one glyph from an icon font. It is set up at construction with centred 24 text
 * and a transparent background. Once attached to a window, it forces its layout params to 48 by 48
 * dp.
 */
package br.com.daldadex.iti.cardonfile.libraries.customview.iconitau

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.cardonfile.libraries.customview.utils.Typefaces
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorFrom
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp

class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        typeface = Typefaces.load(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        // The one-argument setTextSize takes scaled pixels, so the glyph grows with the user's
        // font scale.
        setTextSize(24.0f)

        setBackgroundColor(context.colorFrom(R.color.transparent))
    }

    /**
     * By attach time the parent has already assigned layout params, so these sizes replace any
     * width or height given in XML.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as ViewGroup.LayoutParams).apply {
            height = 48.dp
            width = 48.dp
            // Setting the params again makes the view request a new layout with the changed size.
            layoutParams = this
        }
    }

    companion object
}

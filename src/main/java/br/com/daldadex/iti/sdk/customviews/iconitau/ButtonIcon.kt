/*
 * A square button that shows one glyph from the icon font. Every constructor funnels into the
 * three-argument one, which sets a 24 sp centered glyph on a transparent background. Each time the
 * view is attached to a window, its layout params are forced to 48 dp by 48 dp.
 */
package br.com.daldadex.iti.sdk.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat

class ButtonIcon : AppCompatButton {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTypeface(Typefaces.loadTypeface(context, R.font.itaufonts_master_24px))
        gravity = Gravity.CENTER
        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        textSize = 24F
        setBackgroundColor(context.getColorCompat(R.color.transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val resolvedLayoutParams = layoutParams
        // Any width or height set in XML or by the caller is overwritten here on every attach.
        resolvedLayoutParams.height = dpToPx(48)
        resolvedLayoutParams.width = dpToPx(48)
        // Assigning the same params object back is what makes the view lay out again at the new
        // size.
        layoutParams = resolvedLayoutParams
    }

    companion object
}

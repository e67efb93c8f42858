/*
 * Sets up a square icon button. The init block gives it an icon font, centered text at size 24 and
 * a transparent background, and onAttachedToWindow then sets its width and height to dp(48) each
 * time it is attached.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.ui.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorRes

class ReinsertionButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        typeface = Typefaces.loadTypeface(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        textSize = 24f
        setBackgroundColor(getColorRes(context, R.color.transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs after super, once a parent has assigned layoutParams. Doing this in init would hit
        // the cast while layoutParams are still null, which throws.
        layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
            height = dp(48)
            width = dp(48)
        }
    }

    companion object {
    }
}

/*
 * A borderless square button that draws its label in the icon font at 24sp, centred on a
 * transparent background, and fixes its size at 48 by 48 dp once attached.
 */
package br.com.daldadex.iti.help.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.help.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat

class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    AppCompatButton(context, attr, defStyle) {

    init {
        typeface = Typefaces.getTypeface(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        textSize = 24f
        setBackgroundColor(context.getColorCompat(R.color.transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs after attach, when the parent has already set layoutParams. Assigning them
        // back through the setter makes the view lay out again at the fixed size.
        layoutParams = layoutParams.apply {
            height = 48.dp
            width = 48.dp
        }
    }

    companion object
}

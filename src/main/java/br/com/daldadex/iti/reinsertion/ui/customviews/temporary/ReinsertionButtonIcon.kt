/*
 * Renders an icon-font glyph as a transparent, centered button. The init block fixes the typeface,
 * centering, text size and transparent background at construction. Once the view is attached, it
 * overrides whatever width and height it was given with a square of dpToPx(48) on each side.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.temporary

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.ui.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.contextColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx

/**
 * [ReinsertionButtonIcon] custom button with icon font, to matches the
 * ui design.
 */
class ReinsertionButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Side length in dp, used for both width and height in onAttachedToWindow.
         */
        private const val DEFAULT_VALUE = 48
    }

    init {
        this.typeface = Typefaces.getTypeface(context, R.font.itaufonts_master_24px)
        this.gravity = Gravity.CENTER
        this.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The Kotlin textSize setter calls setTextSize(float), which reads the value as sp.
        this.textSize = 24f
        this.setBackgroundColor(contextColor(context, R.color.transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout params must exist at attach time, or the cast of a null value throws. Assigning
        // them back triggers a new layout with the square size, replacing any width or height from
        // XML.
        with(this.layoutParams as ViewGroup.LayoutParams) {
            height = dpToPx(DEFAULT_VALUE)
            width = dpToPx(DEFAULT_VALUE)
            this@ReinsertionButtonIcon.layoutParams = this
        }
    }
}

/*
 * A text view that draws icon glyphs in the icon font, centered. It reads an optional gradient
 * flag from the TextViewIcon styleable and, only when that flag is true, calls applyGradient
 * during construction.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.temporary

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.ui.Typefaces

import com.elrerix.core.extensions.applyGradient

/**
 * [ReinsertionTextViewIcon] custom text view with icon font, to matches the
 * ui design.
 */
internal class ReinsertionTextViewIcon @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * private properties.
     */
    private var gradient: Boolean = false

    init {
        this.typeface = Typefaces.getTypeface(context, R.font.itaufonts_master_24px)
        this.textAlignment = View.TEXT_ALIGNMENT_CENTER

        // When attrs is null, obtainStyledAttributes yields default values, so gradient stays
        // false.
        context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.TextViewIcon, 0, 0)
            .apply {
                gradient = getBoolean(R.styleable.TextViewIcon_gradient, false)

                // The gradient is applied once here; a later change to the gradient field has no
                // effect.
                if (gradient) applyGradient()

                // The TypedArray must be recycled after reading and must not be used afterwards.
                recycle()
            }
    }
}

/*
 * A text view that draws glyphs from the icon font, centered, and can fill them with a gradient
 * shader. The gradient flag is read from the TextViewIcon styleable attribute during construction
 * and can be switched later through setGradient.
 */
package br.com.daldadex.iti.sdk.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.setTextGradient
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces

class TextViewIcon : AppCompatTextView {

    /**
     * Tracks whether a gradient shader is meant to be on the paint.
     */
    private var gradient = false

    fun setGradient(value: Boolean) {
        gradient = value
        if (value) {
            setTextGradient()
        } else {
            // Clearing the paint's shader makes the text draw in its plain text color again.
            paint.shader = null
        }
        invalidate()
        requestLayout()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTypeface(Typefaces.loadTypeface(context, R.font.itaufonts_master_24px))
        textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextViewIcon,
            0, 0
        ).apply {
            gradient = getBoolean(R.styleable.TextViewIcon_gradient, false)
            if (gradient) setTextGradient()
            // The TypedArray has to be recycled once its values have been read.
            recycle()
        }
    }
}

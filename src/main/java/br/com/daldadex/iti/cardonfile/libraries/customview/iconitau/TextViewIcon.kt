/*
 * Text view that draws icon-font glyphs centred, with an optional gradient fill. The gradient flag
 * is read from the cofGradient XML attribute at inflation. It can later be toggled through
 * setGradient, which applies the gradient or removes the paint's shader.
 */
package br.com.daldadex.iti.cardonfile.libraries.customview.iconitau

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.cardonfile.libraries.customview.utils.Typefaces
import br.com.daldadex.iti.managecards.R
import com.elrerix.core.extensions.applyGradient

class TextViewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradient = false

    init {
        typeface = Typefaces.load(context, R.font.itaufonts_master_24px)
        textAlignment = TEXT_ALIGNMENT_CENTER

        context.theme.obtainStyledAttributes(attrs, R.styleable.CofTextViewIcon, 0, 0)
        .apply {
            gradient = getBoolean(R.styleable.CofTextViewIcon_cofGradient, false)

            if (gradient) {
                this@TextViewIcon.applyGradient()
            }

            // The TypedArray must be recycled only after every attribute has been read from it.
            recycle()
        }
    }

    fun setGradient(value: Boolean) {
        gradient = value

        if (gradient) {
            applyGradient()
        } else {
            // Without a shader the paint falls back to the plain text color.
            paint.shader = null
        }

        // invalidate redraws the text with the new paint, and requestLayout also asks for a new
        // measure pass.
        invalidate()
        requestLayout()
    }
}

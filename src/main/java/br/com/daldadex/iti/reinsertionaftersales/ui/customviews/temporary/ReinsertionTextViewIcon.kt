/*
 * A text view drawn in an icon font with centered text, plus an optional gradient. The gradient is
 * turned on by the TextViewIcon_gradient attribute at construction, or changed later through
 * setGradient.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.customviews.temporary

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.ui.Typefaces

import com.elrerix.core.extensions.applyGradient

class ReinsertionTextViewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradient = false

    init {
        typeface = Typefaces.loadTypeface(context, R.font.itaufonts_master_24px)

        textAlignment = TextView.TEXT_ALIGNMENT_CENTER

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextViewIcon, 0, 0
        ).apply {
            gradient = getBoolean(R.styleable.TextViewIcon_gradient, false)

            if (gradient) {
                applyGradient()
            }

            // Releases the styled attributes, so this must come after every read from them.
            recycle()
        }
    }

    fun setGradient(value: Boolean) {
        gradient = value

        if (value) {
            applyGradient()
        } else {
            // With a null shader the paint draws the text in its plain color again.
            paint.shader = null
        }

        // invalidate redraws the view with the changed paint, and requestLayout also asks for a
        // new layout pass.
        invalidate()
        requestLayout()
    }

}

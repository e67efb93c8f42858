/*
 * A centered text view drawn in the icon font, optionally styled with a gradient chosen by the
 * gradient XML attribute or later by setGradient.
 */
package br.com.daldadex.iti.contacts.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contacts.R
import com.elrerix.core.extensions.applyGradient

class TextViewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradient: Boolean = false

    init {
        typeface = Typefaces.loadTypeface(context, R.font.itaufonts_master_24px)
        textAlignment = TEXT_ALIGNMENT_CENTER

        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextViewIcon, 0, 0
        )

        // Defaults to false, so no gradient is applied unless the attribute is set.
        gradient = array.getBoolean(R.styleable.TextViewIcon_gradient, false)

        if (gradient) {
            this.applyGradient()
        }

        array.recycle()
    }

    fun setGradient(value: Boolean) {
        this.gradient = value
        if (value) {
            this.applyGradient()
        } else {
            // Clearing the paint's shader makes the text draw in its plain text color again.
            paint.shader = null
        }
        // invalidate redraws with the changed paint and requestLayout asks for a new measure and
        // layout.
        invalidate()
        requestLayout()
    }
}

/*
 * A centred text view for icon-font glyphs, with an optional gradient fill set from XML or at
 * runtime.
 */
package br.com.daldadex.iti.help.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.help.R
import com.elrerix.core.extensions.setTextGradient

class TextViewIcon @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) :
    AppCompatTextView(context, attr, defStyle) {

    var gradient = false
        set(value) {
            field = value
            // Setting this to false clears the paint shader. invalidate and requestLayout make the
            // change appear straight away.
            when (field) {
                true -> setTextGradient()
                else -> paint.shader = null
            }
            invalidate()
            requestLayout()
        }

    init {
        typeface = Typefaces.getTypeface(context, R.font.itaufonts_master_24px)
        textAlignment = View.TEXT_ALIGNMENT_CENTER

        // The attribute is assigned through the setter, so a true value already applies the
        // gradient there.
        context.theme.obtainStyledAttributes(attr, R.styleable.TextViewIcon, 0, 0).apply {
            gradient = getBoolean(R.styleable.TextViewIcon_gradient, false)
            if (gradient) setTextGradient()
        }.recycle()
    }
}

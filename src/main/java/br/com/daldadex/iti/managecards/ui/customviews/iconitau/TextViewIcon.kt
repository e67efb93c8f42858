/*
 * A centered text view that draws glyphs from the icon font and can paint them with a gradient.
 * The flag comes from the manageCardsGradient XML attribute at inflation, and setGradient can
 * change it later, keeping the paint shader in step with the flag.
 */
package br.com.daldadex.iti.managecards.ui.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.managecards.R
import com.elrerix.core.extensions.applyGradient
import br.com.daldadex.iti.managecards.ui.customviews.utils.Typefaces

class TextViewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {



    private var gradient = false

    fun setGradient(value: Boolean) {
        gradient = value
        if(value) {
            applyGradient()
        } else {
            // Turning the gradient off removes any shader from the text paint, so the glyph falls
            // back to the plain text color.
            paint.shader = null
        }
        // The view redraws so the new shader shows at once.
        invalidate(); requestLayout()
    }

    init {
        typeface = Typefaces.loadFont(context, R.font.itaufonts_master_24px)
        textAlignment = TEXT_ALIGNMENT_CENTER

        context.theme.obtainStyledAttributes(attrs,R.styleable.ManageCardsTextViewIcon,0,0)
            .apply {
                gradient = getBoolean(R.styleable.ManageCardsTextViewIcon_manageCardsGradient,false)
                if(gradient) {
                    this@TextViewIcon.applyGradient()
                }
            }
            .recycle()
    }

}

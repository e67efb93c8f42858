/*
 * Text view that draws icon-font glyphs, centred, with an optional gradient fill. The gradient
 * setting is read from the afterSalesGradient XML attribute during construction and can be
 * switched later through setGradient.
 */
package br.com.daldadex.iti.feature.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.customviews.utils.Typefaces
import br.com.daldadex.iti.loanAftersales.R
import com.elrerix.core.extensions.applyGradientColor

class AfterSalesTextViewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : AppCompatTextView(context, attrs, style) {
    private var gradient = false

    init {
        typeface = Typefaces.loadByResource(context, R.font.itaufonts_master_24px)
        textAlignment = TEXT_ALIGNMENT_CENTER
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.AfterSalesTextViewIcon, 0, 0)
        arr.apply {
            this.run {
                // If the attribute is absent, the default is no gradient.
                gradient = this.getBoolean(R.styleable.AfterSalesTextViewIcon_afterSalesGradient, false)
                if (gradient) {
                    this@AfterSalesTextViewIcon.applyGradientColor()
                }
            }
            // Recycling returns the TypedArray for reuse, so it must not be read after this line.
            recycle()
        }


    }


    fun setGradient(value: Boolean) {
        this.gradient = value
        if(value){
            this.applyGradientColor()
        }else{
            // A null shader makes the paint draw with the text colour alone.
            this.paint.shader = null
        }
        // Invalidating and requesting layout make the changed paint show without waiting for
        // another redraw.
        this.invalidate()
        this.requestLayout()
    }
}

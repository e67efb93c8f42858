/*
 * Square icon button that draws glyphs from an icon font at 24sp, centred, on a transparent
 * background. Once it is attached, its size is forced to 48 by 48 dp, replacing whatever size the
 * layout declared.
 */
package br.com.daldadex.iti.feature.customviews.iconitau

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.feature.customviews.utils.Typefaces
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.color
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp

class AfterSalesButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : AppCompatButton(context, attrs, style) {

    init {
        typeface = Typefaces.loadByResource(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        this.textSize = 24f
        this.setBackgroundColor(context.color(R.color.after_sales_transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The existing params object is changed and then assigned back, so the setter applies the
        // new 48 dp size, converted to pixels by dp.
        this.layoutParams = layoutParams.apply {
            height = dp(48)
            width = dp(48)
        }
    }

    companion object

}

/*
 * Shows an accreditation card brand on the white plastic-card theme, as an ItiCardThemeView with
 * one setter added.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork

import android.content.Context
import android.util.AttributeSet

import com.elrerix.iticardthemeview.ItiCardThemeView
import com.elrerix.iticardthemeview.PlasticCardTheme

class AccreditationCardThemeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItiCardThemeView(context, attrs, defStyleAttr) {

    fun setBrand(brand: AccreditationPlasticCardBrand) {
        // Takes the brand's white-background image so it matches the white theme background set on
        // the next line.
        setImageResource(brand.forWhiteBackgroundRes)
        setBackgroundResource(PlasticCardTheme.WHITE.background)
    }

}

/*
 * A card picture: setCardBrand puts the theme's plastic as background and the brand's icon on it.
 * brand and theme keep the last values passed and can only be changed through setCardBrand or
 * setupCard.
 */
package com.elrerix.iticardthemeview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A small picture of a card: the brand's icon on the plastic of its theme; a disabled card is dimmed. */
open class ItiCardThemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var brand: PlasticCardBrand = PlasticCardBrand.ITI
        private set
    var theme: PlasticCardTheme = PlasticCardTheme.WHITE
        private set

    /**
     * isEnabled is passed on as setCardBrand's isActive.
     */
    fun setupCard(brand: PlasticCardBrand, theme: PlasticCardTheme, isEnabled: Boolean = true) =
        setCardBrand(brand, theme, isEnabled)

    fun setCardBrand(brand: PlasticCardBrand, theme: PlasticCardTheme, isActive: Boolean = true) {
        this.brand = brand
        this.theme = theme
        setBackgroundResource(theme.background)
        setImageResource(brand.icon)
        contentDescription = brand.brandName
        isEnabled = isActive
        // An inactive card is drawn at 40% opacity and is also disabled.
        alpha = if (isActive) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}

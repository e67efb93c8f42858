package com.elrerix.iticardthemeview

import com.elrerix.iticardthemeview.R

/**
 * The colour of a card's plastic. The server names it by value ("white", "orange" …), by enum name
 * or by colour; anything unknown is WHITE. [colorStrTemplate] is the spoken name of the colour.
 */
enum class PlasticCardTheme(val value: String, val colorStrTemplate: Int, val background: Int) {
    WHITE("white", R.string.iticardthemeview_theme_white, R.drawable.iticardthemeview_background_white),
    ORANGE("orange", R.string.iticardthemeview_theme_orange, R.drawable.iticardthemeview_background_orange),
    BLUE("blue", R.string.iticardthemeview_theme_blue, R.drawable.iticardthemeview_background_blue),
    BLACK("black", R.string.iticardthemeview_theme_black, R.drawable.iticardthemeview_background_black);

    fun getCardBackground(): Int = background

    companion object {
        fun fromValue(value: String?): PlasticCardTheme =
            values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) || it.name.equals(value?.trim(), ignoreCase = true) }
                ?: WHITE

        fun fromName(name: String?): PlasticCardTheme = fromValue(name)

        fun fromColor(color: String?): PlasticCardTheme = fromValue(color)

        fun from(value: String?): PlasticCardTheme = fromValue(value)

        /** The plastic a brand's card comes in: the pink iti card is orange-to-pink, the others white. */
        fun fromBrand(brand: String?): PlasticCardTheme =
            if (PlasticCardBrand.fromBrand(brand) == PlasticCardBrand.ITI_PINK) ORANGE else WHITE
    }
}

/** The network of a card, by its value ("visa", "mastercard" …), name or brand text; unknown is ITI. */
enum class PlasticCardBrand(val value: String, val brandName: String, val icon: Int) {
    ITI("iti", "iti", R.drawable.iticardthemeview_brand_iti),
    ITI_PINK("iti_pink", "iti", R.drawable.iticardthemeview_brand_iti),
    VISA("visa", "VISA", R.drawable.iticardthemeview_brand_visa),
    MASTERCARD("mastercard", "Mastercard", R.drawable.iticardthemeview_brand_mastercard),
    ELO("elo", "elo", R.drawable.iticardthemeview_brand_elo),
    HIPERCARD("hipercard", "Hipercard", R.drawable.iticardthemeview_brand_hipercard),
    HIPER("hiper", "Hiper", R.drawable.iticardthemeview_brand_hipercard),
    DINERS("diners", "Diners", R.drawable.iticardthemeview_brand_diners),
    AMEX("amex", "AMEX", R.drawable.iticardthemeview_brand_amex);

    companion object {
        fun fromValue(value: String?): PlasticCardBrand {
            val key = value?.trim()?.lowercase()?.replace(" ", "_") ?: return ITI
            return values().firstOrNull { it.value == key || it.name.equals(key, ignoreCase = true) } ?: ITI
        }

        fun fromName(name: String?): PlasticCardBrand = fromValue(name)

        fun fromBrand(brand: String?): PlasticCardBrand = fromValue(brand)

        fun from(value: String?): PlasticCardBrand = fromValue(value)
    }

    /** The brand's icon as shown on a white background (the timeline's domicile details). */
    val forWhiteBackgroundRes: Int get() = icon
}

/** The pictures of a card: its brand's icon on its theme's plastic. */
data class PlasticCardResources(val brand: PlasticCardBrand, val theme: PlasticCardTheme) {
    fun brandIcon(): Int = brand.icon

    fun background(): Int = theme.background
}

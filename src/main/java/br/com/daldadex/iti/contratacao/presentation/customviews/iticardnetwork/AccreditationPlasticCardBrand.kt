package br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork

import androidx.annotation.DrawableRes
import br.com.daldadex.iti.contratacao.R

/** A card brand an offer accepts, by the server's name, with its shown name and its artwork for a white card. */
enum class AccreditationPlasticCardBrand(
    val value: String,
    val brandName: String,
    @DrawableRes val forWhiteBackgroundRes: Int
) {
    VISA("visa", "Visa", R.drawable.iticardthemeview_brand_visa),
    MASTERCARD("mastercard", "Mastercard", R.drawable.iticardthemeview_brand_mastercard),
    ELO("elo", "Elo", R.drawable.iticardthemeview_brand_elo),
    HIPERCARD("hipercard", "Hipercard", R.drawable.iticardthemeview_brand_hipercard),
    AMEX("amex", "Amex", R.drawable.iticardthemeview_brand_amex),
    DINERS("diners", "Diners", R.drawable.iticardthemeview_brand_diners);

    companion object {
        fun fromValue(value: String?): AccreditationPlasticCardBrand? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

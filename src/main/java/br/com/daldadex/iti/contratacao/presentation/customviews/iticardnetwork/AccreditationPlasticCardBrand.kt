package br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork

import androidx.annotation.DrawableRes
import br.com.daldadex.iti.contratacao.R

/** A card brand an offer accepts, by the server's name, with its artwork for a white card. */
enum class AccreditationPlasticCardBrand(val value: String, @DrawableRes val forWhiteBackgroundRes: Int) {
    VISA("visa", R.drawable.iticardthemeview_brand_visa),
    MASTERCARD("mastercard", R.drawable.iticardthemeview_brand_mastercard),
    ELO("elo", R.drawable.iticardthemeview_brand_elo),
    HIPERCARD("hipercard", R.drawable.iticardthemeview_brand_hipercard),
    AMEX("amex", R.drawable.iticardthemeview_brand_amex),
    DINERS("diners", R.drawable.iticardthemeview_brand_diners);

    companion object {
        fun fromValue(value: String?): AccreditationPlasticCardBrand? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

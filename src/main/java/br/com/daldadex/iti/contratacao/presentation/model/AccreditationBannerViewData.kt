package br.com.daldadex.iti.contratacao.presentation.model

import androidx.annotation.DrawableRes

/** A banner of an offer: its picture, text and button. */
data class AccreditationBannerViewData(
    val position: Int = 0,
    @DrawableRes val bannerImage: Int? = null,
    val subtitle: String? = null,
    val button: AccreditationButtonViewData? = null
)

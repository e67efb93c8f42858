package br.com.daldadex.iti.feature.customviews.cardsHome.caroussel

import androidx.annotation.StringRes

/** A card of the after-sales carousel: its icon glyph, its title and what a tap does. */
data class AfterSalesCarouselItemModel(
    @StringRes val iconTextRes: Int,
    @StringRes val titleRes: Int,
    val onClick: () -> Unit
)

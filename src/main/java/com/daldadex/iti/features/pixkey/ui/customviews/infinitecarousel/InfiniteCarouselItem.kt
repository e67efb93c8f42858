package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import androidx.annotation.StringRes

/**
 * One carousel entry: name and icon glyph as string resources, plus an enabled flag that showItem
 * reads.
 */
data class InfiniteCarouselItem(
    val key: String,
    @StringRes val nameRes: Int,
    @StringRes val icon: Int,
    val enabled: Boolean
)

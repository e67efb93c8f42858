package com.daldadex.ids.components

import android.graphics.drawable.Drawable

/** What leads the collapsed banner: an image, or an icon glyph. */
sealed class CollapsedBannerImageConfig {
    data class Image(val drawable: Drawable) : CollapsedBannerImageConfig()

    data class Icon(val icon: String) : CollapsedBannerImageConfig()
}

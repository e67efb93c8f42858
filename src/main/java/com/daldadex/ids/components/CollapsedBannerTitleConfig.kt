/*
 * Lets a collapsed banner's title be text, possibly null, or a tag.
 */
package com.daldadex.ids.components

sealed class CollapsedBannerTitleConfig {
    data class Title(val title: String?) : CollapsedBannerTitleConfig()
    data class InformativeTag(val tag: CollapsedBannerTagConfig) : CollapsedBannerTitleConfig()
}

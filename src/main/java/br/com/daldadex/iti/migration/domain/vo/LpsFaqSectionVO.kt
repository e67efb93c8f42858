/*
 * Immutable value pairing an image and title with step banners and FAQ items; either list may be
 * null, which differs from an empty list.
 */
package br.com.daldadex.iti.migration.domain.vo

data class LpsFaqSectionVO(
    val image: String,
    val title: String,
    val steps: List<LpsBannerVO>?,
    val faq: List<LpsFaqItemVO>?
)

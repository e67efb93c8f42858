package br.com.daldadex.iti.migration.domain.vo

/** The close-door page's "how to access" section. */
data class LpsHowAccessSectionVO(
    val image: String,
    val title: String,
    val steps: List<LpsBannerVO>
)

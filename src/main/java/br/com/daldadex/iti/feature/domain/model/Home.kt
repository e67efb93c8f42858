package br.com.daldadex.iti.feature.domain.model

/** The consent home's content: which home version to show, its banner, and the read-more and we-take-care sheets. */
data class Home(
    val enableV2: Boolean,
    val shouldHideAllHomeContent: Boolean,
    val title: String,
    val bannerTitle: String,
    val bannerDescription: String,
    val bannerImage: String,
    val readMore: ReadMore,
    val weTakeCare: WeTakeCare,
)

package br.com.daldadex.iti.feature.domain.model

/** One screen of a consent context: its texts. */
data class ScreenItem(
    val title: String,
    val subtitle: String,
    val section: String,
    val descriptions: List<String>
)

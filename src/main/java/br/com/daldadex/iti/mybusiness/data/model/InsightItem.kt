package br.com.daldadex.iti.mybusiness.data.model

/** A card of the insights section: its text, its icons (resource ids) and its tap action. */
data class InsightItem(
    val title: String,
    val icons: List<Int> = emptyList(),
    val action: () -> Unit = {}
)

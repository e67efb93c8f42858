package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * One insight card: its title, the icons it shows and what a tap on it does.
 */
data class InsightItem(
    val title: String,
    val icons: List<Int>,
    val action: () -> Unit
)

package br.com.daldadex.iti.feature.presentation.model

/** One tip of the hub's intro sheets: its icon (an icon font name) and its text. */
data class TipData(
    val icon: String,
    val description: String
)

package br.com.daldadex.iti.feature.presentation.homecentral.model

/** One item of the hub home: icon, texts and where it leads (type and value, or a deep link). */
data class ContentHomeCentralUI(
    val icon: String,
    val title: String,
    val description: String,
    val type: String,
    val value: String,
    val deeplink: String?
)

package br.com.daldadex.iti.feature.presentation.homecentral.model

/** The hub home as shown: its header, body and footer. */
data class DataHomeCentralUI(
    val header: HeaderUI,
    val body: BodyUI,
    val footer: FooterUI
)

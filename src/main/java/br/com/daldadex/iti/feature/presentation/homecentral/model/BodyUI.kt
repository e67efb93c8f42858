package br.com.daldadex.iti.feature.presentation.homecentral.model

/** The hub home's body: the centre list and the bottom card. */
data class BodyUI(
    val center: AlignUI,
    val bottom: AlignUI
)

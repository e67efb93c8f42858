package br.com.daldadex.iti.feature.presentation.homecentral.model

/** One area of the hub home's body and the contents it shows. */
data class AlignUI(
    val behavior: String,
    val contents: MutableList<ContentHomeCentralUI>
)

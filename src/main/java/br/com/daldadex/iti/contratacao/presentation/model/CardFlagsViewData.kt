package br.com.daldadex.iti.contratacao.presentation.model

/** The brands a card of an offer shows. */
data class CardFlagsViewData(
    val title: String? = null,
    val flags: List<ImageFlagViewData> = emptyList()
)

package br.com.daldadex.iti.contratacao.presentation.model

/** The card sale menu. */
data class CardSaleViewData(
    val title: String = "",
    val items: List<MenuCardSale> = emptyList()
)

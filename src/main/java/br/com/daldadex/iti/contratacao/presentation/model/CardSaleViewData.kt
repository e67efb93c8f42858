package br.com.daldadex.iti.contratacao.presentation.model

/** The card sale menu: its entries in order. */
data class CardSaleViewData(val items: List<MenuCardSale> = emptyList())

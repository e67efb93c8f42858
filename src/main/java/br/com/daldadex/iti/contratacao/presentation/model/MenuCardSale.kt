package br.com.daldadex.iti.contratacao.presentation.model

/** One entry of the card sale menu: its icon name and its text. */
data class MenuCardSale(val icon: String, val text: String)

package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.Technologies

/** One entry of the card sale menu: its icon code, text and the technology it opens. */
data class MenuCardSale(
    val icon: String = "",
    val text: String = "",
    val technology: Technologies? = null
)

package br.com.daldadex.iti.mybusiness.data.model.sellingdetail

import br.com.daldadex.iti.mybusiness.data.model.ActionVO

/**
 * The selling detail screen: its cards in order, the sale's information, buttons and menu actions.
 */
data class SellingDetailVO(
    val cards: List<CardsDetailVO>? = null,
    val title: String? = null,
    val information: InformationDetailVO? = null,
    val buttons: List<ButtonsDetailVO>? = null,
    val actions: List<ActionVO>? = null
)

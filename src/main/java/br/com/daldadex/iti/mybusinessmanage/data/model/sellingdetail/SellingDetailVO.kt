/*
 * Models a selling-detail payload of cards, title, information, buttons and actions; every field
 * is nullable and defaults to null, so callers must handle any part being absent.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.model.ActionVO

data class SellingDetailVO(
    val cards: List<CardsDetailVO>? = null,
    val title: String? = null,
    val information: InformationDetailVO? = null,
    val buttons: List<ButtonsDetailVO>? = null,
    val actions: List<ActionVO>? = null
)

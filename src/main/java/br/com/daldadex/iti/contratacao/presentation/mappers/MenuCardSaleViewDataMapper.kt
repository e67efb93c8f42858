/*
 * Builds the card sale menu from the server answer. A missing title, item list, item icon or item
 * title becomes empty, while an item's technology may stay null.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.MenuCardSaleResponse
import br.com.daldadex.iti.contratacao.presentation.model.CardSaleViewData
import br.com.daldadex.iti.contratacao.presentation.model.MenuCardSale

object MenuCardSaleViewDataMapper {
    fun map(response: MenuCardSaleResponse) = CardSaleViewData(
        title = response.title.orEmpty(),
        items = response.items.orEmpty().map { MenuCardSale(it.icon.orEmpty(), it.title.orEmpty(), it.technology) }
    )
}

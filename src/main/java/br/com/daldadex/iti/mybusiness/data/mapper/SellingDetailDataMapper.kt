/*
 * Converts a selling-detail response into its VO form. It copies the scalar fields and rebuilds
 * the card and button lists in ascending position order. mapSellingDetail is the entry point and
 * hands each nested part to the functions below or to mapActions and mapCallToAction.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.ButtonsDetailVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.CardsDetailVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.InformationDetailVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.ButtonsDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.CardsDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.InformationDetailResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailResponse

fun mapSellingDetail(response: SellingDetailResponse) =
    SellingDetailVO(
        cards = mapSellingDetailCards(cards = response.cards),
        title = response.title,
        information = mapSellingDetailInfo(response = response.information),
        actions = mapActions(actions = response.actions),
        buttons = mapSellingDetailButtons(buttons = response.buttons)
    )

fun mapSellingDetailInfo(response: InformationDetailResponse) =
    InformationDetailVO(
        icon = response.icon,
        nsu = response.nsu,
        description = response.description,
        title = response.title,
        date = response.date
    )

/**
 * The list is sorted before mapping, so the VO order follows position rather than arrival order.
 * sortedBy is stable, so entries with equal positions keep their response order. Example:
 * positions 3, 1, 2 come out as 1, 2, 3.
 */
fun mapSellingDetailCards(cards: List<CardsDetailResponse>) =
    cards.sortedBy { it.position }.map {
        // TypeCard.valueOf needs the type string to match a constant name exactly, including case.
        // Any other value throws IllegalArgumentException, and the whole mapSellingDetail call
        // fails with it.
        CardsDetailVO(
            position = it.position,
            type = TypeCard.valueOf(it.type)
        )
    }

/**
 * This uses the same stable ascending sort as the cards. Each button's callToAction is passed
 * straight to mapCallToAction.
 */
fun mapSellingDetailButtons(buttons: List<ButtonsDetailResponse>) = buttons.sortedBy { it.position }.map {
    ButtonsDetailVO(
        position = it.position,
        hasBackground = it.hasBackground,
        enabled = it.enabled,
        callToActionVO = mapCallToAction(it.callToAction)
    )
}

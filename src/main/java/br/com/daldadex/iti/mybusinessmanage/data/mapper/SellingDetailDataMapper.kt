/*
 * Assembles a sale's detail view object from its response: cards, buttons and actions are each
 * ordered by position, while title and information are copied over. Buttons keep hasBackground
 * here, which toButtonVO later turns into a button type. Their call to action goes through the
 * shared mapCallToAction.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.ButtonsDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.CardsDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.InformationDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.ButtonsDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.CardsDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.InformationDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailResponse

fun SellingDetailResponse.mapSellingDetail(): SellingDetailVO {
    return SellingDetailVO(
        cards = cards.mapSellingDetailCards(),
        title = title,
        information = information.mapSellingDetailInfo(),
        buttons = buttons.mapSellingDetailButtons(),
        actions = actions.mapActions()
    )
}

fun InformationDetailResponse.mapSellingDetailInfo() = InformationDetailVO(
    icon = icon,
    title = title,
    description = description,
    nsu = nsu,
    date = date,
)

/**
 * Cards given at positions 2, 0, 1 come out ordered 0, 1, 2; each type must be a name
 * TypeCard.valueOf accepts.
 */
fun List<CardsDetailResponse>.mapSellingDetailCards() = this.sortedBy {
    it.position
}.map {
    CardsDetailVO(
        position = it.position,
        type = TypeCard.valueOf(it.type),
    )
}

/**
 * Sorted like the cards, so the button order follows position rather than response order.
 */
fun List<ButtonsDetailResponse>.mapSellingDetailButtons() = this.sortedBy {
    it.position
}.map {
    ButtonsDetailVO(
        position = it.position,
        enabled = it.enabled,
        hasBackground = it.hasBackground,
        callToAction = it.callToAction.mapCallToAction()
    )
}

/*
 * Copies the info card response field by field into a card information VO. The link details mapper
 * calls this only when its response has an info card.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsInfoCardResponse
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsCardInformationVO

fun ChargeDetailsInfoCardResponse.toCardInformation(): ChargeDetailsCardInformationVO {
    return ChargeDetailsCardInformationVO(
        type = this.type,
        position = this.position,
        title = this.title,
        icon = this.icon,
        content = this.content
    )
}

/*
 * Builds the charge details VO from its response by handing each nested part to the item, final
 * value, description and pix key mappers. That VO is then turned into the generic inline list
 * card. Optional parts stay null when absent, while chargeInformations is mapped as a list with no
 * null check.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsChargeDetailsResponse
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsDetailsVO

fun ChargeDetailsChargeDetailsResponse.toDetails(): ChargeDetailsDetailsVO = ChargeDetailsDetailsVO(
    type = this.type,
    position = this.position,
    title = this.title,
    icon = this.icon,
    chargeInformations = this.chargeInformations.toChargeItem(),
    finalValue = this.finalValue?.toFinalValue(),
    description = this.description?.toDescription(),
    pixKey = this.pixKey?.toPixKeyData()
)

/**
 * The pix key is not carried into the card. A description or final value that lacks either its
 * name or its value becomes null here.
 */
fun ChargeDetailsDetailsVO.toInlineListCard(): InlineListVO {
    return InlineListVO(
        type = this.type,
        title = this.title,
        position = this.position,
        description = this.description?.toInlineListDescription(),
        lines = this.chargeInformations.toInlineListItem(),
        finalValue = this.finalValue?.toInlineListHighlight()
    )
}

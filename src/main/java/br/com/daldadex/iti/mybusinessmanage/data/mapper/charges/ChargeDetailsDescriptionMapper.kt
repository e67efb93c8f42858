/*
 * Moves a description's name and value from the remote pair into a description VO, and then into
 * the description shown on the inline list card.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListDescriptionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsDescriptionVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.DataKeyValueResponse

fun DataKeyValueResponse.toDescription() = ChargeDetailsDescriptionVO(
    name = this.name,
    value = this.value
)

/**
 * Returns null unless both name and value are set, so toInlineListCard leaves out a half-filled
 * description instead of showing part of it.
 */
fun ChargeDetailsDescriptionVO.toInlineListDescription(): InlineListDescriptionVO? {
    return if (this.name != null && this.value != null) {
        InlineListDescriptionVO(
            name = this.name,
            value = this.value
        )
    } else {
        null
    }
}

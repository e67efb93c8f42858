/*
 * Maps a remote key-value pair into the final value VO, and from there into the highlighted line
 * of an inline list card.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListHighlightVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsFinalValueVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.DataKeyValueResponse

fun DataKeyValueResponse.toFinalValue() = ChargeDetailsFinalValueVO(
    name = this.name,
    value = this.value
)

/**
 * Gives null when name or value is null, so the card built by toInlineListCard leaves out the
 * highlight rather than showing an incomplete one.
 */
fun ChargeDetailsFinalValueVO.toInlineListHighlight(): InlineListHighlightVO? {
    return if (this.name != null && this.value != null) {
        InlineListHighlightVO(
            name = this.name,
            value = this.value
        )
    } else {
        null
    }
}

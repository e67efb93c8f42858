/*
 * Copies name and value pairs from the remote key-value list into charge item VOs, and from those
 * into inline list items. This lets toDetails and toInlineListCard carry the charge information
 * lines through to the card.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsChargeItemVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.DataKeyValueResponse

/**
 * The list keeps its order and size, and an empty input gives an empty list.
 */
fun List<DataKeyValueResponse>.toChargeItem(): List<ChargeDetailsChargeItemVO> {
    return this.map {
        ChargeDetailsChargeItemVO(
            name = it.name,
            value = it.value
        )
    }
}

/**
 * Null names or values pass through unchanged.
 */
fun List<ChargeDetailsChargeItemVO>.toInlineListItem(): List<InlineListItemVO> {
    return this.map {
        InlineListItemVO(
            name = it.name,
            value = it.value
        )
    }
}

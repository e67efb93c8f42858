/*
 * Turns transfer value objects into adapter items, replacing each null field with an empty string.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransferVO

class SmartTransfersTabPagerAdapterMapper {

    fun smartTransfersToAdapterItem(smartTransfers: List<SmartTransferVO>, onClickListener: (transferId: String) -> Unit) = smartTransfers.map {
        // Each item's click lambda captures its own VO and passes that transfer's id, empty if
        // null, to the shared listener.
        SmartTransfersAdapterItem (
            id = it.transferId.orEmpty(),
            destiny = it.destiny.orEmpty(),
            date = it.creationDate.orEmpty(),
            status = it.status.orEmpty(),
            onClickListener = { onClickListener(it.transferId.orEmpty()) }
        )
    }.toList()
}

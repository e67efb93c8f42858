/*
 * Models the rows of the payment history list: either a year header holding only its text, or a
 * concluded, scheduled or canceled payment holding the payment value object and the id of its
 * smart transfer.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsPaymentListItemVO

sealed class HistorySmartTransfersItemType {
    data class Year(
        val year: String
    ) : HistorySmartTransfersItemType()

    data class Concluded(
        val payment: SmartTransfersDetailsPaymentListItemVO,
        val smartTransferId: String
    ) : HistorySmartTransfersItemType()

    data class Scheduled(
        val payment: SmartTransfersDetailsPaymentListItemVO,
        val smartTransferId: String
    ) : HistorySmartTransfersItemType()

    data class Canceled(
        val payment: SmartTransfersDetailsPaymentListItemVO,
        val smartTransferId: String
    ) : HistorySmartTransfersItemType()
}

/*
 * Flattens grouped payment data into the history adapter's row list: each year header is followed
 * by that year's payments, and each payment is tagged with the given smart transfer id.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsPaymentListVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.consenttransfers.ConsentPaymentStatusEnum

class HistorySmartTransfersMapper {

    fun map(
        smartTransferId: String,
        payments: List<SmartTransfersDetailsPaymentListVO>
    ): List<HistorySmartTransfersItemType> {
        return mutableListOf<HistorySmartTransfersItemType>().apply {

            // Every group adds a header, even when its payment list is null or empty or none of
            // its statuses match. A null year yields a header with empty text.
            payments.forEach { payment ->
                add(HistorySmartTransfersItemType.Year(payment.year.orEmpty()))
                payment.paymentList?.forEach { paymentItem ->
                    when (paymentItem.status) {
                        ConsentPaymentStatusEnum.CANCELED.status -> {
                            add(HistorySmartTransfersItemType.Canceled(paymentItem, smartTransferId))
                        }
                        ConsentPaymentStatusEnum.CONCLUDED.status-> {
                            add(HistorySmartTransfersItemType.Concluded(paymentItem, smartTransferId))
                        }
                        ConsentPaymentStatusEnum.SCHEDULED.status -> {
                            add(HistorySmartTransfersItemType.Scheduled(paymentItem, smartTransferId))
                        }
                    }
                }
            }
        }
    }
}

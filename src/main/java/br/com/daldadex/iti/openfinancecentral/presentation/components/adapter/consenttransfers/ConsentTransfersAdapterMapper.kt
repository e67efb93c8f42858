/*
 * Flattens year-grouped consent payments into one row list for the transfers adapter, where each
 * section yields a Date header followed by its payments wrapped by status.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentPaymentSectionVO
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.consenttransfers.ConsentPaymentStatusEnum

internal class ConsentTransfersAdapterMapper {

    fun mapItems(
        pendingConsentId: String?,
        paymentSectionList: List<ConsentPaymentSectionVO>
    ): List<ConsentTransfersAdapterItemType> {
        return mutableListOf<ConsentTransfersAdapterItemType>().apply {

            // takeIf turns an empty list into null so the elvis below adds a single Empty row; a
            // non-empty list whose sections hold no payments still gives only Date headers, never
            // Empty.
            val paymentSection = paymentSectionList.takeIf { it.isNotEmpty() }

            paymentSection?.forEach { paymentSectionVO ->

                val date = paymentSectionVO.year.orEmpty()
                add(ConsentTransfersAdapterItemType.Date(date))

                val paymentList = paymentSectionVO.paymentList.orEmpty()
                paymentList.forEach { payment ->

                    when (payment.status) {
                        ConsentPaymentStatusEnum.CANCELED.status -> add(
                            ConsentTransfersAdapterItemType.Canceled(payment, pendingConsentId.orEmpty())
                        )
                        ConsentPaymentStatusEnum.CONCLUDED.status -> add(
                            ConsentTransfersAdapterItemType.Concluded(payment, pendingConsentId.orEmpty())
                        )
                        ConsentPaymentStatusEnum.SCHEDULED.status -> add(
                            ConsentTransfersAdapterItemType.Scheduled(payment, pendingConsentId.orEmpty())
                        )
                    }
                }

            } ?: add(ConsentTransfersAdapterItemType.Empty)

        }.toList()
    }
}

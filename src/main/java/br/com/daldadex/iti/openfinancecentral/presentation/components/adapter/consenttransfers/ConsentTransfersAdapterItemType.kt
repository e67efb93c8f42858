/*
 * Defines the closed set of rows a consent transfers list can show: a year header, one row per
 * payment state carrying the payment and a consent id, and placeholder rows.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consenttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails.ConsentPaymentVO

sealed class ConsentTransfersAdapterItemType {

    data class Date(val year: String) : ConsentTransfersAdapterItemType()

    data class Scheduled(
        val payment: ConsentPaymentVO,
        val consentId: String
    ) : ConsentTransfersAdapterItemType()

    data class Concluded(
        val payment: ConsentPaymentVO,
        val consentId: String
    ) : ConsentTransfersAdapterItemType()

    data class Canceled(
        val payment: ConsentPaymentVO,
        val consentId: String
    ) : ConsentTransfersAdapterItemType()

    /**
     * Single row that stands in for the whole list when there are no payment sections.
     */
    object Empty : ConsentTransfersAdapterItemType()

    object NotMapped : ConsentTransfersAdapterItemType()
}

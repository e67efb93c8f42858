package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

import br.com.daldadex.iti.paymentcheckout.presentation.completion.models.CompletedPaymentDetailModel

/**
 * Converts payment details of any payment method to a list of generic details.
 */
internal interface DefaultPaymentDetails {

    /**
     * Ordered rows, each pairing a title with its contents.
     */
    val detailModels: List<CompletedPaymentDetailModel>
}

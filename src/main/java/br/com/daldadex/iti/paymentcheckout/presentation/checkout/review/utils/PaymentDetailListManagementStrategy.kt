/*
 * Contract for a holder of a list of payment detail models: loadDetails builds it from credentials
 * and checkout parameters, refreshDetails rebuilds it from parameters alone, and paymentDetails
 * exposes the result.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.utils

import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.PaymentDetailModel

internal interface PaymentDetailListManagementStrategy {
    val paymentDetails: List<PaymentDetailModel>
    fun loadDetails(
        credentials: Credential,
        params: PaymentCheckoutParameters
    )

    fun refreshDetails(
        params: PaymentCheckoutParameters
    )
}

/*
 * Immutable checkout state pairing the listed credentials with the checkout parameters. Both
 * default to null, so CheckoutData() holds neither.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters

data class CheckoutData(
    val entity: ListCredentialsEntity? = null,
    val parameters: PaymentCheckoutParameters? = null
)

/*
 * States of a balance load: loading, an error, or a result that carries the balance, the payment
 * value and the payment method it refers to.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

sealed class BalanceViewState {
    object Loading : BalanceViewState()
    data class OnBalance(
        val balance: Double,
        val paymentValue: Double,
        val paymentMethodVO: PaymentMethodVO
    ) : BalanceViewState()

    object OnError : BalanceViewState()
}

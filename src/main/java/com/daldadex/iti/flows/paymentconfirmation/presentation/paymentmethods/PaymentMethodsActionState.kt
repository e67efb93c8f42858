/*
 * Lists the outcomes a payment-methods screen reacts to: two carry the payment methods they act
 * on, and the other three carry no data.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

sealed class PaymentMethodsActionState {
    object GoToGenericError : PaymentMethodsActionState()
    data class OnSelectedPaymentMethod(val paymentMethods: ArrayList<PaymentMethodVO>) : PaymentMethodsActionState()
    object GoToAddNewCard : PaymentMethodsActionState()
    data class GoToVerifyCard(val paymentMethod: PaymentMethodVO) : PaymentMethodsActionState()
    object GoToInfoCards : PaymentMethodsActionState()
}

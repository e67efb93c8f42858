/*
 * Sealed PaymentBarcodeState family for scheduling a payment: two objects with no payload and one
 * success case.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel

sealed class PaymentBarcodeScheduleState : PaymentBarcodeState {
    object Loading : PaymentBarcodeScheduleState()
    object PasswordCancellation : PaymentBarcodeScheduleState()

    /**
     * As a data class, two successes are equal when their wrapped models are equal.
     */
    data class SuccessSchedule(val data: PaymentBarcodeEffectPaymentModel) : PaymentBarcodeScheduleState()
}

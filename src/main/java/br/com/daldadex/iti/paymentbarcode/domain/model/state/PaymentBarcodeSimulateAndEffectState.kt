/*
 * Sealed PaymentBarcodeState family covering simulation and payment: simulation success carries
 * nothing, while payment success wraps a PaymentBarcodeEffectPaymentModel.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeEffectPaymentModel

sealed class PaymentBarcodeSimulateAndEffectState : PaymentBarcodeState {
    object Loading : PaymentBarcodeSimulateAndEffectState()
    object PasswordCancellation : PaymentBarcodeSimulateAndEffectState()
    object SuccessSimulate : PaymentBarcodeSimulateAndEffectState()

    /**
     * As a data class, its equality and copy follow the wrapped model.
     */
    data class SuccessPayment(val data: PaymentBarcodeEffectPaymentModel) : PaymentBarcodeSimulateAndEffectState()
}

/*
 * Error states for confirming a schedule, each fixing its PaymentBarcodeErrorType on the base
 * state; fallback() gives ScheduleError for errors that are not otherwise named.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeErrorType

sealed class PaymentBarcodeConfirmScheduleErrorState(errorType: PaymentBarcodeErrorType) :
    PaymentBarcodeBaseErrorState(errorType) {

    class NetworkError : PaymentBarcodeConfirmScheduleErrorState(PaymentBarcodeErrorType.NETWORK)
    class ScheduleError : PaymentBarcodeConfirmScheduleErrorState(PaymentBarcodeErrorType.SCHEDULE_ERROR)

    companion object {
        fun fallback(): PaymentBarcodeBaseErrorState = ScheduleError()

        /**
         * Builds new instances on each call, and is internal, so only this module sees the list.
         */
        internal fun all() = listOf(NetworkError(), ScheduleError())
    }
}

/*
 * Sealed PaymentBarcodeState family for a barcode consult: a loading object plus three cases that
 * each wrap a PaymentBarcodeModel.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel

sealed class PaymentBarcodeConsultBarcodeState : PaymentBarcodeState {
    object ConsultBarcodeLoading : PaymentBarcodeConsultBarcodeState()
    /**
     * The model is private here and in BarcodeOutOfDate, so only BarcodePaymentScheduled exposes
     * its data to callers.
     */
    class ConsultBarcodeSuccess(private val data: PaymentBarcodeModel) : PaymentBarcodeConsultBarcodeState()
    class BarcodePaymentScheduled(val data: PaymentBarcodeModel) : PaymentBarcodeConsultBarcodeState()
    class BarcodeOutOfDate(private val data: PaymentBarcodeModel) : PaymentBarcodeConsultBarcodeState()
}

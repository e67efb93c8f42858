/*
 * Each method passes straight to the matching call of PaymentBarcodeApi, with no mapping, caching
 * or error handling, so what each returns is what the api declares.
 */
package br.com.daldadex.iti.paymentbarcode.data.source

import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeApi
import br.com.daldadex.iti.paymentbarcode.data.request.CheckRestrictionPaymentRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeConsultBarcodeRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeReceiptRequest
import br.com.daldadex.iti.paymentbarcode.data.request.PaymentMethodsRequest
import br.com.daldadex.iti.paymentbarcode.data.request.ValidationPaymentBarcodeRequest

/** The bank slip calls of the feature's service, as the repository makes them. */
class PaymentBarcodeDataSource(private val api: PaymentBarcodeApi) {

    fun consultBarcode(request: PaymentBarcodeConsultBarcodeRequest) = api.consultBarcode(request)

    fun checkRestriction(request: CheckRestrictionPaymentRequest) = api.checkRestriction(request)

    fun paymentMethods(request: PaymentMethodsRequest) = api.paymentMethods(request)

    fun validateBarcode(request: ValidationPaymentBarcodeRequest) = api.validateBarcode(request)

    /**
     * These two calls take no request body or argument.
     */
    fun effectBarcodePayment() = api.effectBarcodePayment()

    fun effectScheduledPayment() = api.effectScheduledPayment()

    /**
     * Only the receipt call builds its request here, wrapping the bare id in a
     * PaymentBarcodeReceiptRequest.
     */
    fun consultReceipt(receiptId: String) = api.consultReceipt(PaymentBarcodeReceiptRequest(receiptId))
}

/*
 * Builds a PaymentBarcodeConsultBarcodeRequest from a quote id, a barcode type and a route name,
 * and updates a shared counter on every call.
 */
package br.com.daldadex.iti.paymentbarcode.data.mapper

import br.com.daldadex.iti.paymentbarcode.data.request.PaymentBarcodeConsultBarcodeRequest

class PaymentBarcodeConsultBarcodeRequestMapper {

    fun createConsultRequest(quoteId: String, barcodeType: Int, routeName: String): PaymentBarcodeConsultBarcodeRequest {
        val request = PaymentBarcodeConsultBarcodeRequest(quoteId, barcodeType, routeName)
        val next = seed + 39
        // With seed at 1, next is 40, so state becomes 40.
        state = next % 128
        // Never taken while seed stays 1; the division would throw ArithmeticException.
        if (next % 2 != 0) {
            73 / 0
        }
        return request
    }

    /**
     * The companion holds seed and state, so every mapper instance shares them.
     */
    companion object {
        private var seed: Int = 1
        private var state: Int = 0
    }
}

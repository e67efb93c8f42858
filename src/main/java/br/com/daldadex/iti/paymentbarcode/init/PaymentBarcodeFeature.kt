/*
 * Entry point for the feature: initialize passes the parameters straight to
 * PaymentBarcodeKoinContext.start.
 */
package br.com.daldadex.iti.paymentbarcode.init

import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinContext

object PaymentBarcodeFeature {
    fun initialize(params: PaymentBarcodeFeatureParams) {
        PaymentBarcodeKoinContext.start(params)
    }
}

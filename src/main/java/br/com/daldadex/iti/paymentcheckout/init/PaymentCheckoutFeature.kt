/*
 * Entry point of the feature: init hands the host's parameters to
 * PaymentCheckoutKoinContext.initialize, and createRoutes returns a new PaymentCheckoutRoutesImpl
 * on every call.
 */
package br.com.daldadex.iti.paymentcheckout.init

import br.com.daldadex.iti.paymentcheckout.di.PaymentCheckoutKoinContext
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutRoutes
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutRoutesImpl

object PaymentCheckoutFeature {

    fun init(params: PaymentCheckoutFeatureParams) {
        PaymentCheckoutKoinContext.initialize(params)
    }

    fun createRoutes(): PaymentCheckoutRoutes {
        return PaymentCheckoutRoutesImpl()
    }
}

/*
 * Entry point for the check-in feature: init starts its Koin context with the given params, and
 * getRoutes builds a new routes implementation on every call.
 */
package br.com.daldadex.iti.payment.checkIn.init

import br.com.daldadex.iti.payment.checkIn.di.PaymentCheckInKoinContext
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.routes.PaymentCheckInRoutesImpl

object PaymentCheckInFeature {
    fun init(params: PaymentCheckInFeatureParams){
        PaymentCheckInKoinContext.start(params)
    }
    fun getRoutes(): PaymentCheckInRoutes{
        val routes: PaymentCheckInRoutes = PaymentCheckInRoutesImpl()
        return routes
    }
}

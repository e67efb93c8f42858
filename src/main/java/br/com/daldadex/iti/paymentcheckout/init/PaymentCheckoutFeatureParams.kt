/*
 * Groups what the host app passes to PaymentCheckoutFeature.init: its Application, a
 * ServiceApiBuilder, outward routes and analytics. Being a data class, it gets value equality and
 * copy.
 */
package br.com.daldadex.iti.paymentcheckout.init

import android.app.Application
import br.com.daldadex.iti.paymentcheckout.presentation.routes.PaymentCheckoutExternalRoutes
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class PaymentCheckoutFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: PaymentCheckoutExternalRoutes,
    val analytics: PaymentCheckoutAnalytics
)

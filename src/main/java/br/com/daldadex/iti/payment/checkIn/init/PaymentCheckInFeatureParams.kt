/*
 * Bundles what the host app supplies to start the check-in feature: the Application, a service API
 * builder, external routes, analytics, a session provider and check-in preferences.
 */
package br.com.daldadex.iti.payment.checkIn.init

import android.app.Application
import br.com.daldadex.iti.payment.checkIn.core.SharedPreferenceCheckin
import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.init.session.PaymentCheckInSessionProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Passed whole to PaymentCheckInFeature.init, which forwards it to
 * PaymentCheckInKoinContext.start.
 */
data class PaymentCheckInFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: PaymentCheckInExternalRoutes,
    val analytics: PaymentCheckInAnalytics,
    val sessionProvider: PaymentCheckInSessionProvider,
    val preferences: SharedPreferenceCheckin
)

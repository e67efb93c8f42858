package br.com.daldadex.iti.reinsertionaftersales.init

import android.app.Application
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesAnalyticsProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the host app supplies: Application, API builder, outgoing navigation, analytics and the
 * customer's session for the trackers. Being a data class, equality compares all five.
 */
data class ReinsertionAfterSalesParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: ReinsertionAfterSalesExternalRoutes,
    val analyticsProvider: ReinsertionAfterSalesAnalyticsProvider,
    val sessionProvider: ReinsertionAfterSalesSessionProvider
)

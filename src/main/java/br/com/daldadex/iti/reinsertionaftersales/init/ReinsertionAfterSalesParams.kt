package br.com.daldadex.iti.reinsertionaftersales.init

import android.app.Application
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.ReinsertionAfterSalesAnalyticsProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the host app supplies: Application, API builder, outgoing navigation and analytics. Being a
 * data class, equality compares all four.
 */
data class ReinsertionAfterSalesParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: ReinsertionAfterSalesExternalRoutes,
    val analyticsProvider: ReinsertionAfterSalesAnalyticsProvider
)

/*
 * Bundles what the host app hands in to start the hub feature: the Application, an API builder,
 * outward routes, analytics and session access.
 */
package br.com.daldadex.iti.hub.init

import android.app.Application

import br.com.daldadex.iti.hub.data.source.HubSessionProvider
import br.com.daldadex.iti.hub.routes.HubExternalRoutes
import br.com.daldadex.iti.hub.tracker.HubAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * HubFeatureInitializer.initialize passes this object to FeatureKoinContext.initialize.
 */
data class HubFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: HubExternalRoutes,
    val analytics: HubAnalytics,
    val hubSessionProvider: HubSessionProvider,
)

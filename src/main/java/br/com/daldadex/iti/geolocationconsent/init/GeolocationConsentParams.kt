/*
 * Bundles what the host app must provide when it starts the geolocation consent feature through
 * GeolocationConsent.initialize.
 */
package br.com.daldadex.iti.geolocationconsent.init

import android.app.Application
import br.com.daldadex.iti.geolocationconsent.routes.GeolocationConsentExternalRoutes
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * externalRoutes and analytics are the host's implementations of the feature's navigation and
 * analytics interfaces.
 */
data class GeolocationConsentParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: GeolocationConsentExternalRoutes,
    val analytics: GeolocationConsentAnalytics
)

/*
 * Holds what the host passes to initialize, namely the application, API builder, external routes
 * and analytics, as one value with generated equality and copy.
 */
package br.com.daldadex.iti.itimania.init

import android.app.Application
import br.com.daldadex.iti.itimania.routes.FeatureExternalRoutes
import br.com.daldadex.iti.itimania.tracker.FeatureAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class ItiManiaFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: FeatureExternalRoutes,
    val analytics: FeatureAnalytics
)

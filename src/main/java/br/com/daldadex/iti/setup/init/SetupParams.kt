/*
 * Bundles the host-supplied dependencies that Setup.initialize passes on to
 * SetupKoinContext.start.
 */
package br.com.daldadex.iti.setup.init

import android.app.Application
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.setup.data.pix.service.ServicesProvider
import br.com.daldadex.iti.setup.routes.SetupExternalRoutes
import br.com.daldadex.iti.setup.session.SetupSessionProvider
import br.com.daldadex.iti.setup.tracker.SetupAnalytics

/**
 * As a data class, its equality and copy span all six properties, each required and non-null with
 * no default.
 */
data class SetupParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: SetupExternalRoutes,
    val analytics: SetupAnalytics,
    val setupSessionProvider: SetupSessionProvider,
    val services: ServicesProvider
)

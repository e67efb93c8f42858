/*
 * Groups what the host supplies when initializing this module: the Application, an API builder, a
 * session provider and external navigation routes.
 */
package br.com.daldadex.iti.receivepix.init

import android.app.Application
import br.com.daldadex.iti.receivepix.ReceivePixSessionProvider
import br.com.daldadex.iti.receivepix.routes.ReceivePixExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class ReceivePixParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val sessionProvider: ReceivePixSessionProvider,
    val externalRoutes: ReceivePixExternalRoutes,
)

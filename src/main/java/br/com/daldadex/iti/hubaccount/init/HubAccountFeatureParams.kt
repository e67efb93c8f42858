/*
 * Carries the Application, API builder and external routes that HubAccountFeature.init hands to
 * the Koin context when it starts.
 */
package br.com.daldadex.iti.hubaccount.init

import android.app.Application
import br.com.daldadex.iti.hubaccount.routes.HubAccountExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class HubAccountFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: HubAccountExternalRoutes
)

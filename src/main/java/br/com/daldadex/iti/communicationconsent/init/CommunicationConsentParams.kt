/*
 * Holds what the host app passes to CommunicationConsent.start: its Application, a
 * ServiceApiBuilder, the external routes it implements, and the analytics sink that tracking
 * events are forwarded to.
 */
package br.com.daldadex.iti.communicationconsent.init

import android.app.Application
import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentExternalRoutes
import br.com.daldadex.iti.communicationconsent.tracker.CommunicationConsentAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class CommunicationConsentParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: CommunicationConsentExternalRoutes,
    val analytics: CommunicationConsentAnalytics,
)

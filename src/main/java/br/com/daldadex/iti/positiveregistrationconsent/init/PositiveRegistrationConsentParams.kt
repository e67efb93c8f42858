/*
 * The values the consent feature needs from its host at start: the Application, the API builder,
 * external routes and analytics.
 */
package br.com.daldadex.iti.positiveregistrationconsent.init

import android.app.Application
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * extras is the Application, the type PositiveRegistrationConsentExtrasModule takes.
 */
data class PositiveRegistrationConsentParams(
    val extras: Application,
    val serviceApiBuilder: ServiceApiBuilder,
    val routes: PositiveRegistrationConsentExternalRoutes,
    val analytics: PositiveRegistrationConsentAnalytics
)

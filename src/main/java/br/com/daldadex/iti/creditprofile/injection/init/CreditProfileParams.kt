package br.com.daldadex.iti.creditprofile.injection.init

import android.app.Application
import android.content.SharedPreferences
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the app hands the feature when it starts it: its services' builder, its routes, its
 * analytics and the preferences the screens pass their data through.
 */
data class CreditProfileParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: CreditProfileExternalRoutes,
    val analytics: CreditProfileAnalytics,
    val sharedPreferences: SharedPreferences,
)

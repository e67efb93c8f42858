package br.com.daldadex.iti.coach.init

import android.content.Context
import br.com.daldadex.iti.coach.routes.CoachExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the app hands the coach when it starts it: the context for Koin, the builder of the coach's
 * service and the routes back into the app.
 */
data class CoachParams(
    val context: Context,
    val serviceApiBuilder: ServiceApiBuilder,
    val externalRoutes: CoachExternalRoutes
)

package br.com.daldadex.iti.openfinancecentral.init

import android.app.Application
import br.com.daldadex.iti.openfinancecentral.routes.OpenFinanceCentralExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the app hands to OpenFinanceCentral.init: its application, the routes out of the feature
 * and the Tetris API builder.
 */
class OpenFinanceCentralParams(
    val application: Application,
    val externalRoutes: OpenFinanceCentralExternalRoutes,
    val apiBuilder: ServiceApiBuilder
)

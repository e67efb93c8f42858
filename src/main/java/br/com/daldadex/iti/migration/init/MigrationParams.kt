package br.com.daldadex.iti.migration.init

import android.content.Context
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Everything MigrationKoinContext.initialize needs from the app.
 */
data class MigrationParams(
    val context: Context,
    val session: MigrationSession,
    val apiBuilder: ServiceApiBuilder,
    val routes: MigrationRoutes
)

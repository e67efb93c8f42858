/*
 * Bundles the Application, external routes and API builder that DebitCardMigration.initialize
 * hands to the Koin context.
 */
package br.com.daldadex.iti.debitcardmigration.init

import android.app.Application
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class DebitCardMigrationParams(
    val application: Application,
    val externalRoutes: DebitCardExternalRoutes,
    val apiBuilder: ServiceApiBuilder,
)

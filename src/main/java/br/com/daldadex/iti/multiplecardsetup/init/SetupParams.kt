/*
 * Groups the four inputs that Setup.start hands to SetupKoinContext.initialize.
 */
package br.com.daldadex.iti.multiplecardsetup.init

import android.app.Application
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * As a data class, its equality, hashing and copy come from these four fields.
 */
data class SetupParams(
    val application: Application,
    val externalRoutes: SetupExternalRoutes,
    val sessionProvider: SetupSessionProvider,
    val apiBuilder: ServiceApiBuilder,
)

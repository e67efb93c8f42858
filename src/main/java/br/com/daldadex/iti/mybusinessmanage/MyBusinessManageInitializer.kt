/*
 * Passes the application, API builder, external routes and a session provider to
 * MyBusinessManageKoinContext.initialize, giving the dependency setup one entry point.
 */
package br.com.daldadex.iti.mybusinessmanage

import android.app.Application
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinContext
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

object MyBusinessManageInitializer {
    /**
     * Calls from different threads run one at a time, so two initializations never interleave
     * inside the Koin setup.
     */
    @Synchronized
    fun initialize(
        application: Application,
        apiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessManageExternalRoutes,
        chargebackSessionProvider: MyBusinessManageSessionProvider = object : MyBusinessManageSessionProvider {
            override fun getSessionToken(): String = ""
        },
    ) {
        MyBusinessManageKoinContext.initialize(
            context = application,
            serviceApiBuilder = apiBuilder,
            externalRoutes = externalRoutes,
            myBusinessManageSessionProvider = chargebackSessionProvider,
        )
    }
}

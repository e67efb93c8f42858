/*
 * Starts the chargeback module's Koin context with the application, API builder, external routes
 * and a session provider.
 */
package br.com.daldadex.iti.mybusinesschargeback

import android.app.Application

import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinContext
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

object MyBusinessChargebackInitializer {

    /**
     * Synchronized so concurrent callers cannot start the Koin context at the same time.
     */
    @Synchronized
    fun initialize(
        application: Application,
        apiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessChargebackExternalRoutes,
        chargebackSessionProvider: MyBusinessChargebackSessionProvider = object : MyBusinessChargebackSessionProvider {
            override fun getSessionType(): String {
                // Session type used when the caller passes no provider.
                return "PF"
            }
        }
    ) {
        MyBusinessChargebackKoinContext.start(application, apiBuilder, externalRoutes, chargebackSessionProvider)
    }
}

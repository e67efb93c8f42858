/*
 * The entry point that the host app calls to set up the feature's Koin context before it opens any
 * of the feature's screens.
 */
package br.com.daldadex.iti.mybusiness

import android.app.Application
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinContext
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessInternalRoutes
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessInternalRoutesImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.KoinExperimentalAPI

/** The app starts the feature here, then opens it through [internalRoutes]. */
@OptIn(KoinExperimentalAPI::class)
object MyBusinessInitializer {

    /**
     * Built on first access and not tied to initialize.
     */
    val internalRoutes: MyBusinessInternalRoutes by lazy { MyBusinessInternalRoutesImpl() }

    /**
     * Synchronized on the object, so concurrent calls run one after the other.
     */
    @Synchronized
    fun initialize(
        application: Application,
        apiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessExternalRoutes,
        sessionProvider: MyBusinessSessionProvider
    ) {
        // All four dependencies go straight to MyBusinessKoinContext.
        MyBusinessKoinContext.initialize(application, apiBuilder, externalRoutes, sessionProvider)
    }
}

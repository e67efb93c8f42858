/*
 * Holds the chargeback feature's own Koin instance. start must run before getKoin, which
 * MyBusinessChargebackKoinComponent calls for its injections.
 */
package br.com.daldadex.iti.mybusinesschargeback.di

import android.app.Application
import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackSessionProvider
import br.com.daldadex.iti.mybusinesschargeback.di.modules.chargebackModule
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.dsl.koinApplication

/** The feature's isolated Koin (not the app's global one). */
object MyBusinessChargebackKoinContext {

    private var koin: Koin? = null

    /**
     * Synchronized so concurrent starts do not interleave; a second call replaces the earlier
     * instance.
     */
    @Synchronized
    fun start(
        application: Application,
        apiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessChargebackExternalRoutes,
        sessionProvider: MyBusinessChargebackSessionProvider
    ) {
        // koinApplication builds an instance that is not registered globally, unlike startKoin.
        koin = koinApplication {
            androidContext(application)
            modules(chargebackModule(apiBuilder, externalRoutes, sessionProvider))
        }.koin
    }

    /**
     * Throws IllegalStateException with this message when start has not run.
     */
    fun getKoin(): Koin = checkNotNull(koin) { "MyBusinessChargebackInitializer.initialize was not called" }
}

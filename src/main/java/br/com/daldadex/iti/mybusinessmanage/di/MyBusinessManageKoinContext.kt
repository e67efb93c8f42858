/*
 * Holds a standalone Koin application for this module, built once from the host's API builder,
 * external routes and session provider. initialize stores the context before building the
 * container from six modules, because the androidContext call reads that stored context. Each step
 * returns early if it has already run, so later calls with different arguments change nothing.
 * getKoin reads the lateinit koinApp, so calling it before initialize throws, and
 * MyBusinessManageKoinComponent depends on it.
 */
package br.com.daldadex.iti.mybusinessmanage.di

import android.annotation.SuppressLint
import android.content.Context
import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageSessionProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.coroutinesModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.featureModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.fragmentModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.navigationModulesProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.sessionModuleProvider
import br.com.daldadex.iti.mybusinessmanage.di.modules.remoteModuleProvider
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.KoinExperimentalAPI
import org.koin.dsl.koinApplication

@KoinExperimentalAPI
@SuppressLint("StaticFieldLeak")
internal object MyBusinessManageKoinContext {

    /**
     * Held in a static object, which is why the static field leak lint is suppressed.
     */
    private lateinit var appContext: Context
    lateinit var koinApp: KoinApplication

    /**
     * Synchronized so concurrent first calls cannot both see koinApp as uninitialized and build
     * two containers.
     */
    @Synchronized
    fun initialize(
        context: Context,
        serviceApiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessManageExternalRoutes,
        myBusinessManageSessionProvider: MyBusinessManageSessionProvider
    ) {
        initializeContext(context = context)
        initializeKoin(
            builder = serviceApiBuilder,
            routes = externalRoutes,
            provider = myBusinessManageSessionProvider
        )
    }

    fun getKoin() = koinApp.koin

    private fun initializeContext(context: Context) {
        if (this::appContext.isInitialized) return

        appContext = context
    }

    private fun initializeKoin(
        builder: ServiceApiBuilder,
        routes: MyBusinessManageExternalRoutes,
        provider: MyBusinessManageSessionProvider
    ) {
        if (this::koinApp.isInitialized) return

        val modules = listOf(
            coroutinesModuleProvider(),
            navigationModulesProvider(externalRoutes = routes),
            remoteModuleProvider(apiBuilder = builder),
            sessionModuleProvider(chargebackSessionProvider = provider),
            featureModuleProvider(),
            fragmentModuleProvider()
        )

        // Built with koinApplication rather than startKoin, so it does not become the global Koin
        // instance.
        koinApp = koinApplication {
            androidContext(appContext)
            fragmentFactory()
            modules(
                modules = modules
            )
        }
    }
}

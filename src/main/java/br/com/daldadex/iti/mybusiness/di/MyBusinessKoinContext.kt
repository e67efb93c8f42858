/*
 * Builds and holds a Koin container private to this feature, created with koinApplication rather
 * than startKoin, so it is kept apart from any global Koin instance. initialize keeps the first
 * context it receives, publishes the session provider, builds the module list from its arguments
 * and installs a lazy holder. getKoin creates the container on its first call. initialize must run
 * before getKoin, or the lateinit koin property throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.iti.mybusiness.di

import android.content.Context
import br.com.daldadex.iti.mybusiness.MyBusinessSessionProvider
import br.com.daldadex.iti.mybusiness.sessionProvider
import br.com.daldadex.iti.mybusiness.di.modules.coroutinesModuleProvider
import br.com.daldadex.iti.mybusiness.di.modules.fragmentModuleProvider
import br.com.daldadex.iti.mybusiness.di.modules.dataSourceModuleProvider
import br.com.daldadex.iti.mybusiness.di.modules.featureModule
import br.com.daldadex.iti.mybusiness.di.modules.navigationModule
import br.com.daldadex.iti.mybusiness.di.modules.remoteModule
import br.com.daldadex.iti.mybusiness.di.modules.repositoryModuleProvider
import br.com.daldadex.iti.mybusiness.di.modules.sessionModule
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.Koin
import org.koin.core.KoinExperimentalAPI
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

@KoinExperimentalAPI
internal object MyBusinessKoinContext {

    /***
     * Context needed for Koin life cycle
     */
    private lateinit var appContext: Context

    /***
     * Lista com todos os modules do Koin
     */
    private lateinit var modules: List<Module>

    /***
     * Instância do Koin, alocada em memória no primeiro acesso
     */
    private lateinit var koin: Lazy<Koin>

    /**
     * Synchronized so that concurrent initializations do not interleave. A repeated call rebuilds
     * the modules and replaces the lazy holder, but keeps the first context.
     */
    @Synchronized
    fun initialize(
        context: Context,
        serviceApiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessExternalRoutes,
        myBusinessSessionProvider: MyBusinessSessionProvider
    ) {
        initializeContext(context)
        sessionProvider = myBusinessSessionProvider
        createModules(serviceApiBuilder, externalRoutes, myBusinessSessionProvider)
        initializeKoin()
    }

    private fun initializeContext(context: Context) {
        // Only the first context is stored. Contexts passed to later calls are ignored.
        if (!this::appContext.isInitialized) {
            appContext = context
        }
    }

    private fun createModules(
        serviceApiBuilder: ServiceApiBuilder,
        externalRoutes: MyBusinessExternalRoutes,
        myBusinessSessionProvider: MyBusinessSessionProvider
    ) {
        // The modules are built eagerly from the arguments, but nothing is resolved until the
        // container exists.
        modules = listOf(
            coroutinesModuleProvider(),
            navigationModule(externalRoutes),
            remoteModule(serviceApiBuilder),
            sessionModule(myBusinessSessionProvider),
            dataSourceModuleProvider(),
            repositoryModuleProvider(),
            featureModule(),
            fragmentModuleProvider(),
        )
    }

    private fun initializeKoin() {
        // appContext and modules are read only when the lazy holder is first evaluated. The
        // default synchronized lazy yields one container even under concurrent first access.
        koin = lazy {
            koinApplication {
                androidContext(appContext)
                fragmentFactory()
                modules(modules)
            }.koin
        }
    }

    fun getKoin() = koin.value
}

/*
 * Builds a separate Koin application for the setup from SetupParams: one module exposing the
 * params' routes, session provider and services, then the data, use case, view model and tracker
 * modules.
 */
package br.com.daldadex.iti.setup.di

import br.com.daldadex.iti.setup.di.modules.SetupDataModule
import br.com.daldadex.iti.setup.di.modules.SetupTrackerModule
import br.com.daldadex.iti.setup.di.modules.SetupUseCaseModule
import br.com.daldadex.iti.setup.di.modules.SetupViewModelModule
import br.com.daldadex.iti.setup.init.SetupParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The setup feature's own Koin container, apart from any global one. */
object SetupKoinContext {
    /**
     * Reading this before start has run throws UninitializedPropertyAccessException; each start
     * call replaces the previous application.
     */
    lateinit var koinApplication: KoinApplication
        private set

    fun start(params: SetupParams) {
        // Each single hands out the very object held in params, resolved once on first request.
        val paramsModule = module {
            single { params.externalRoutes }
            single { params.setupSessionProvider }
            single { params.services }
        }
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                listOf(paramsModule) +
                    SetupDataModule(params.apiBuilder).modules +
                    SetupUseCaseModule().getModules() +
                    SetupViewModelModule().getModules() +
                    SetupTrackerModule(params.analytics).getModules()
            )
        }
    }
}

/*
 * Declares the hub's Koin bindings. The app's routes, session provider and analytics-backed
 * tracker are singletons, as are the log, the HubApi service and the dispatcher provider.
 * Repositories and use cases are built fresh on each injection.
 */
package br.com.daldadex.iti.hub.di.modules

import br.com.daldadex.iti.hub.data.api.HubApi
import br.com.daldadex.iti.hub.data.repository.HubRepository
import br.com.daldadex.iti.hub.data.repository.ItiWorldRepository
import br.com.daldadex.iti.hub.domain.usecase.hubflow.HubFlowUseCase
import br.com.daldadex.iti.hub.domain.usecase.hubflow.HubFlowUseCaseImpl
import br.com.daldadex.iti.hub.domain.usecase.itiworld.ItiWorldUseCase
import br.com.daldadex.iti.hub.domain.usecase.itiworld.ItiWorldUseCaseImpl
import br.com.daldadex.iti.hub.init.HubFeatureParams
import br.com.daldadex.iti.hub.tracker.HubTracker
import br.com.daldadex.iti.hub.tracker.log.HubLog
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the app hands in (routes, analytics, session, the service builder) and the hub's data and
 * use cases built on it.
 */
class FeatureModule(private val params: HubFeatureParams) {

    private val module: Module = module {
        single { params.externalRoutes }
        single { params.hubSessionProvider }
        single { HubTracker(params.analytics) }
        // Here get() resolves the session provider registered above.
        single { HubLog(get()) }
        // The service is created once from the app's builder, on first resolve, and both
        // repositories share it through get().
        single { params.apiBuilder.createService(HubApi::class) }
        single<DispatcherProvider> { DefaultDispatcherProvider() }
        // Each injection builds a new repository over the same shared HubApi and session provider.
        factory { HubRepository(get(), get()) }
        factory { ItiWorldRepository(get(), get()) }
        factory<HubFlowUseCase> { HubFlowUseCaseImpl(get()) }
        factory<ItiWorldUseCase> { ItiWorldUseCaseImpl(get()) }
    }

    val modules: List<Module>
        get() = listOf(module)
}

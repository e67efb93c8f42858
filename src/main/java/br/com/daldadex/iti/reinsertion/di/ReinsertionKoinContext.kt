/*
 * Holds the reinsertion feature's own Koin application, apart from any global Koin instance;
 * ReinsertionKoinComponent resolves its injections from koinApp. Initialize must run before
 * koinApp is read. It registers the objects the app passes in, plus the routes, tracker, provider,
 * data source and repository, as singletons in one module. It then appends the modules of the use
 * case, view model and view containers.
 */
package br.com.daldadex.iti.reinsertion.di

import android.app.Application
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionAnalyticsProvider
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTrackerImpl
import br.com.daldadex.iti.reinsertion.data.api.ReinsertionAPI
import br.com.daldadex.iti.reinsertion.data.api.ReinsertionCharonApi
import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepository
import br.com.daldadex.iti.reinsertion.data.api.ReinsertionRepositoryImpl
import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.data.repository.source.ReinsertionDataSource
import br.com.daldadex.iti.reinsertion.data.repository.source.ReinsertionDataSourceImpl
import br.com.daldadex.iti.reinsertion.di.modules.UseCaseModule
import br.com.daldadex.iti.reinsertion.di.modules.ViewModelModule
import br.com.daldadex.iti.reinsertion.di.modules.ViewModule
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutesImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin application: the app's parameters, the data layer and the feature's
 * use case, view model and view modules.
 */
internal object ReinsertionKoinContext {
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException. Each initialize
     * call replaces it.
     */
    internal lateinit var koinApp: KoinApplication

    internal fun initialize(
        application: Application,
        apiBuilder: ServiceApiBuilder,
        externalRoutes: ReinsertionExternalRoutes,
        sessionProvider: ReinsertionSessionProvider,
        analyticsProvider: ReinsertionAnalyticsProvider
    ) {
        // The module is built on each call, so its definitions capture this call's arguments. The
        // singletons are created lazily, on the first get.
        val dataModule = module {
            single { externalRoutes }
            single { sessionProvider }
            single { analyticsProvider }
            single<ReinsertionRoutes> { ReinsertionRoutesImpl() }
            // get() resolves the tracker's dependency from the definitions of this same
            // application.
            single<ReinsertionTracker> { ReinsertionTrackerImpl(get()) }
            single { RenegotiationProvider() }
            // The Application itself is the Context, so files and preferences use the app-wide
            // context.
            single<ReinsertionDataSource> { ReinsertionDataSourceImpl(application) }
            // Both services are created from the same apiBuilder. The data source comes from the
            // definition above through get(), and the repository is given Dispatchers.IO as its
            // dispatcher.
            single<ReinsertionRepository> {
                ReinsertionRepositoryImpl(
                    api = apiBuilder.createService(ReinsertionAPI::class),
                    apiCharon = apiBuilder.createService(ReinsertionCharonApi::class),
                    source = get(),
                    dispatcher = Dispatchers.IO
                )
            }
        }
        // androidContext lets definitions resolve the Application as Context. The data module goes
        // first, then the containers' modules in the order listed.
        koinApp = koinApplication {
            androidContext(application)
            modules(
                listOf(dataModule) + UseCaseModule().modules + ViewModelModule().getModules() +
                    ViewModule().getModules()
            )
        }
    }
}

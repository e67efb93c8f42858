/*
 * Builds a Koin application private to the home feature from HomeInitializeParams, apart from any
 * global Koin, and home classes resolve from it through HomeKoinComponent. The app's providers are
 * registered as singletons, and the API is created from the app's Retrofit. Trackers, the
 * repository, the use cases and the view model are built over them. initialize must run before any
 * home class resolves a dependency, since koinApplication is lateinit.
 */
package br.com.daldadex.iti.home.di

import br.com.daldadex.iti.home.HomeInitializeParams
import br.com.daldadex.iti.home.common.tracker.HomeTrackerImpl
import br.com.daldadex.iti.home.common.tracker.datadog.DDHomeIdlFragmentTracker
import br.com.daldadex.iti.home.common.tracker.datadog.DDHomeIdlFragmentTrackerImpl
import br.com.daldadex.iti.home.common.tracker.datadog.HomeActivityTracker
import br.com.daldadex.iti.home.common.tracker.datadog.HomeActivityTrackerImpl
import br.com.daldadex.iti.home.common.tracker.datadog.HomeScreenRepositoryTracker
import br.com.daldadex.iti.home.common.tracker.datadog.HomeScreenRepositoryTrackerImpl
import br.com.daldadex.iti.home.data.remote.HomeScreenApi
import br.com.daldadex.iti.home.data.repository.HomeScreenRepositoryImpl
import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.repository.HomeScreenRepository
import br.com.daldadex.iti.home.domain.tracker.HomeTracker
import br.com.daldadex.iti.home.domain.usecase.homescreen.FetchHomeScreenUseCaseImpl
import br.com.daldadex.iti.home.domain.usecase.homescreen.FetchUpdateHomeScreenUseCaseImpl
import br.com.daldadex.iti.home.domain.usecase.homescreen.HomeScreenUseCases
import br.com.daldadex.iti.home.presentation.homeidl.HomeIdlViewModel
import br.com.daldadex.iti.home.ui.HomeActivity
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The home's own Koin application, made from what the app hands in.
 */
object HomeContextDI {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var koinApplication: KoinApplication
        private set

    fun initialize(params: HomeInitializeParams) {
        // A new start replaces the home's container.
        if (::koinApplication.isInitialized) koinApplication.close()
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(homeModule(params))
        }
    }

    private fun homeModule(params: HomeInitializeParams) = module {
        single { params.analyticsProvider }
        single { params.sessionProvider }
        single { params.delegateProvider }
        single { params.externalRoutesProvider }
        // The API is created once, on first resolution, from the Retrofit the app handed in.
        single { params.retrofit.create(HomeScreenApi::class.java) }

        single<HomeTracker> { HomeTrackerImpl(get()) }
        single<HomeActivityTracker> { HomeActivityTrackerImpl(get()) }
        single<HomeScreenRepositoryTracker> { HomeScreenRepositoryTrackerImpl(get()) }
        // Because this is a factory, each injection gets a new tracker, tagged with HomeActivity's
        // simple name.
        factory<DDHomeIdlFragmentTracker> { DDHomeIdlFragmentTrackerImpl(HomeActivity::class.java.simpleName, get()) }

        // androidContext() is the application given to initialize, and the repository uses its
        // default Gson.
        single<HomeScreenRepository> { HomeScreenRepositoryImpl(androidContext(), get(), get()) }
        // Each resolution builds a new HomeScreenUseCases over the single repository.
        factory { HomeScreenUseCases(get(), FetchHomeScreenUseCaseImpl(get()), FetchUpdateHomeScreenUseCaseImpl(get())) }
        viewModel {
            // The session is read each time a view model is created: isPj true gives PJ, otherwise
            // PF.
            val entityType = if (params.sessionProvider.isPj()) EntityType.PJ else EntityType.PF
            HomeIdlViewModel(entityType, get())
        }
    }
}

/*
 * Builds the Koin modules for the rentability screens, linking API services, repositories, use
 * cases and view models. The constructor receives host-supplied objects that the module lambdas
 * capture and expose as Koin definitions. Each get() call is resolved by type when the owning
 * object is created, so use cases depend on repositories defined in dataModule, and view models
 * depend on use cases. Every module returned by getModules has to be loaded together so those
 * lookups can succeed.
 */
package br.com.daldadex.iti.rentability.di

import android.content.SharedPreferences
import br.com.daldadex.iti.rentability.RentabilitySessionProvider
import br.com.daldadex.iti.rentability.data.repository.RentabilityRepository
import br.com.daldadex.iti.rentability.data.repository.RentabilityRepositoryImpl
import br.com.daldadex.iti.rentability.data.repository.RentabilitySimulatorRepository
import br.com.daldadex.iti.rentability.data.repository.RentabilitySimulatorRepositoryImpl
import br.com.daldadex.iti.rentability.data.source.api.RentabilityApi
import br.com.daldadex.iti.rentability.data.source.api.RentabilitySimulatorApi
import br.com.daldadex.iti.rentability.domain.usecase.FetchRentabilityUseCase
import br.com.daldadex.iti.rentability.domain.usecase.RentabilitySimulatorUseCase
import br.com.daldadex.iti.rentability.navigation.RentabilityError
import br.com.daldadex.iti.rentability.presentation.features.hub.RentabilityViewModel
import br.com.daldadex.iti.rentability.presentation.features.simulator.viewmodel.RentabilitySimulatorViewModel
import br.com.daldadex.iti.rentability.utils.CarouselStartDataSource
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The constructor parameters are not stored as properties; they stay reachable only through the
 * module lambdas that capture them.
 */
class RentabilityKoinModuleProvider(
    apiBuilder: ServiceApiBuilder,
    sharedPreferences: SharedPreferences,
    toggleRepository: FeatureToggleRepository,
    sessionProvider: RentabilitySessionProvider
) {

    /**
     * factory definitions build a fresh use case on every injection, whereas the repository each
     * one receives is a single shared instance.
     */
    private val domainModule = module {

        // region Carousel And Simulator
        factory { FetchRentabilityUseCase(get()) }
        factory { RentabilitySimulatorUseCase(get())}
        // endregion

    }

    private val featureModule = module {
    }

    /**
     * Each single here is created lazily on first request and then reused for the lifetime of the
     * Koin container.
     */
    private val dataModule = module {

        // region Apis
        single<RentabilityApi> { apiBuilder.createService(RentabilityApi::class) }
        // The service interface is handed to the host's ServiceApiBuilder, so every API instance
        // shares that builder's configuration.
        single<RentabilitySimulatorApi> { apiBuilder.createService(RentabilitySimulatorApi::class) }
        // endregion

        // region Repositories
        single<RentabilityRepository> { RentabilityRepositoryImpl(get()) }
        single<RentabilitySimulatorRepository> { RentabilitySimulatorRepositoryImpl(get())}
        // endregion

        // region DataSource
        single { CarouselStartDataSource(sharedPreferences) }
        // endregion

        // region Errors
        single<RentabilityError>{ RentabilityError() }
        // endregion
    }

    private val viewModelModule = module {

        // region Carousel And Simulator
        viewModel<RentabilityViewModel> { RentabilityViewModel(get()) }
        // androidApplication() fails at creation time unless Koin was started with an Android
        // context.
        viewModel<RentabilitySimulatorViewModel> { RentabilitySimulatorViewModel(androidApplication(),get())  }
        // endregion
    }

    private val toggleModule = module {
        // The existing instance is registered rather than constructed, so every injection receives
        // the host's own object.
        single<FeatureToggleRepository> { toggleRepository }
    }

    private val sessionProviderModule = module {
        single<RentabilitySessionProvider> { sessionProvider }
    }

    fun getModules(): List<Module> =
        listOf(
            domainModule,
            featureModule,
            dataModule,
            viewModelModule,
            toggleModule,
            sessionProviderModule
        )
}

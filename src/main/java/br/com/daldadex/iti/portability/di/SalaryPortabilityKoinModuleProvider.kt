/*
 * Assembles the Koin dependency-injection modules for salary portability from the services,
 * preferences, init complement and context handed in by the host. Each module is built once when
 * the provider is constructed, and its definitions capture those constructor arguments. The
 * `modules` property then exposes all of them as one list to load into a Koin container.
 */
package br.com.daldadex.iti.portability.di

import android.content.Context
import android.content.SharedPreferences
import br.com.daldadex.iti.portability.data.SalaryPortabilityEJ9Repository
import br.com.daldadex.iti.portability.data.SalaryPortabilityLocationRepository
import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.SalaryPortabilityEJ9RepositoryImpl
import br.com.daldadex.iti.portability.data.SalaryPortabilityRepositoryImpl
import br.com.daldadex.iti.portability.data.SalaryPortabilityLocationRepositoryImpl
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityApi
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityEJ9Api
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityError
import br.com.daldadex.iti.portability.presentation.feature.success.generic.SalaryPortabilitySuccessFactory
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The constructor arguments are not stored as properties; they live only in the module lambdas
 * that capture them.
 */
class SalaryPortabilityKoinModuleProvider(
    apiBuilder: ServiceApiBuilder,
    sharedPreferences: SharedPreferences,
    salaryPortabilityInitComplement: SalaryPortabilityInitComplement,
    context: Context
) {

    private val domainModule = module(moduleDeclaration = SalaryPortabilityDomainModule)

    private val featureModule = module(moduleDeclaration = SalaryPortabilityFeatureModule)

    private val dataModule = module {
        // `single` creates one instance per Koin container, and only when it is first requested,
        // so `createService` runs lazily.
        single<SalaryPortabilityEJ9Api> { apiBuilder.createService(SalaryPortabilityEJ9Api::class) }
        single<SalaryPortabilityApi> { apiBuilder.createService(SalaryPortabilityApi::class) }
        // Both `get()` calls are resolved by the constructor's parameter types, so those types
        // must be declared in a loaded module or resolution fails when the instance is first
        // requested.
        single<SalaryPortabilityEJ9Repository> { SalaryPortabilityEJ9RepositoryImpl(get(), get()) }
        single<SalaryPortabilityRepository> { SalaryPortabilityRepositoryImpl(get(), get()) }
        // `factory` builds a new instance for every injection, unlike the `single` definitions
        // around it.
        factory<SalaryPortabilityLocationRepository> { SalaryPortabilityLocationRepositoryImpl() }
        single<SalaryPortabilityError> { SalaryPortabilityError() }
        factory<SalaryPortabilitySuccessFactory> { SalaryPortabilitySuccessFactory() }
    }

    private val viewModelModule = module(moduleDeclaration = SalaryPortabilityKoinModuleProviderViewModelModule)

    private val toggleModule = module(moduleDeclaration = SalaryPortabilityToggleModule)

    private val dataSourceModule =
        module(moduleDeclaration = SalaryPortabilityKoinModuleProviderDataSourceModule1(context, sharedPreferences))

    private val sessionProviderModule =
        module(moduleDeclaration = SalaryPortabilitySessionProviderModule(salaryPortabilityInitComplement))

    private val routesProvider = module(moduleDeclaration = SalaryPortabilityRoutesModule(salaryPortabilityInitComplement))

    /**
     * The getter builds a new list on each access, but it holds the same module instances every
     * time.
     */
    val modules: List<Module>
        get() = listOf(
            sessionProviderModule,
            dataSourceModule,
            domainModule,
            featureModule,
            dataModule,
            viewModelModule,
            toggleModule,
            routesProvider
        )
}

/*
 * Wires the Spend & Get card feature into Koin so the view model, use case, repository, feature
 * toggle and data sources can be resolved by type. Every definition except the view model is a
 * factory, so each `get()` builds a new instance, and no data source object is shared between
 * consumers.
 */
package br.com.daldadex.feature.cards.spendandget.di

import br.com.daldadex.feature.cards.spendandget.data.datasource.SpendAndGetLocalDataSource
import br.com.daldadex.feature.cards.spendandget.data.datasource.SpendAndGetLocalDataSourceImpl
import br.com.daldadex.feature.cards.spendandget.data.datasource.SpendAndGetRemoteDataSource
import br.com.daldadex.feature.cards.spendandget.data.datasource.SpendAndGetRemoteDataSourceImpl
import br.com.daldadex.feature.cards.spendandget.data.repository.SpendAndGetFeatureToggleImpl
import br.com.daldadex.feature.cards.spendandget.data.repository.SpendAndGetUpRepositoryImpl
import br.com.daldadex.feature.cards.spendandget.data.toggle.SpendAndGetLocalToggle
import br.com.daldadex.feature.cards.spendandget.domain.mapper.SpendAndGetFollowupMapper
import br.com.daldadex.feature.cards.spendandget.domain.repository.SpendAndGetFeatureToggle
import br.com.daldadex.feature.cards.spendandget.domain.repository.SpendAndGetUpRepository
import br.com.daldadex.feature.cards.spendandget.domain.usecase.GetSpendAndGetDataUseCase
import br.com.daldadex.feature.cards.spendandget.presentation.viewmodel.SpendAndGetViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for Spend & Get (Cards).
 * 
 * Registers:
 * - DataSources: Remote (API) and Local (SharedPreferences)
 * - Repository
 * - Domain Mapper
 * - UseCase
 * - Local Toggle: opCounter
 * - Feature Toggle
 * - ViewModel: For Presentation
 */
val cardsSpendAndGetModule: Module = module {

    // ----------------------
    // Data Sources
    // ----------------------

    factory<SpendAndGetRemoteDataSource> { SpendAndGetRemoteDataSourceImpl(get()) }
    
    factory<SpendAndGetLocalDataSource> { 
        // Both named arguments resolve by parameter type from the started Koin graph. If no
        // definition matches a type, Koin throws when this factory first runs, not when the module
        // loads.
        SpendAndGetLocalDataSourceImpl(
            sharedPreferences = get(),
            localToggle = get()
        )
    }

    // ----------------------
    // Repository and UseCase
    // ----------------------

    factory<SpendAndGetUpRepository> { 
        // The two data sources come from the interface bindings above, and the mapper comes from
        // the factory below. Because all three are factories, each repository gets its own fresh
        // instances.
        SpendAndGetUpRepositoryImpl(
            remoteDataSource = get(),
            defaultLocalDataSource = get(),
            mapper = get()
        )
    }
    
    // The mapper takes no arguments, so a new instance costs nothing beyond allocation.
    factory { SpendAndGetFollowupMapper() }
    
    // The single `get()` resolves whatever type the use case constructor declares.
    factory { GetSpendAndGetDataUseCase(get()) }

    // ----------------------
    // Toggles
    // ----------------------

    factory { SpendAndGetLocalToggle.opCounter }

    // Feature toggle
    factory<SpendAndGetFeatureToggle> { 
        // Resolves the same two interface bindings as the repository but receives separate
        // instances, so any in-memory state in them is not visible to the repository.
        SpendAndGetFeatureToggleImpl(
            remoteDataSource = get(),
            localDataSource = get()
        )
    }

    // ----------------------
    // ViewModel (Presentation)
    // ----------------------

    viewModel { SpendAndGetViewModel(get()) }
}

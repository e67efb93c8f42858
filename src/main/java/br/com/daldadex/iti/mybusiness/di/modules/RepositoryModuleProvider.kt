/*
 * Declares the Koin bindings that map each repository interface to an implementation built around
 * a data source resolved from the same container. Most bindings are factories, so each injection
 * gets a fresh repository, while the selling-detail and shared-preference repositories are
 * singletons shared by all callers. The module only describes how to build objects, and nothing is
 * created until a consumer asks for one of these interfaces. The data source definitions must be
 * loaded into the same container for these lookups to succeed.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineDataSource
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineRepository
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorDataSource
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorRepository
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteDataSource
import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteRepository
import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsDataSource
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.home.HomeDataSource
import br.com.daldadex.iti.mybusiness.data.home.HomeRepository
import br.com.daldadex.iti.mybusiness.data.home.HomeRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.home.lastsales.LastSalesRepository
import br.com.daldadex.iti.mybusiness.data.home.lastsales.LastSalesRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationDataSource
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailDataSource
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.settings.SettingsDataSource
import br.com.daldadex.iti.mybusiness.data.settings.SettingsRepository
import br.com.daldadex.iti.mybusiness.data.settings.SettingsRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedDataSource
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedRepository
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineRepository
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelineRepository
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelineRepositoryImpl
import br.com.daldadex.iti.mybusiness.data.store.StoreDataSource
import br.com.daldadex.iti.mybusiness.data.store.StoreRepository
import br.com.daldadex.iti.mybusiness.data.store.StoreRepositoryImpl

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns a new Module on each call. Passing it to startKoin or loadKoinModules registers the
 * definitions, and each get inside runs only when its repository is first requested.
 */
fun repositoryModuleProvider(): Module {
    return module {
        // This lambda runs on every injection of StoreRepository and resolves StoreDataSource by
        // type at that moment. If no definition for StoreDataSource is loaded, Koin throws when
        // the repository is requested, not at startup.
        factory<StoreRepository> { StoreRepositoryImpl(get<StoreDataSource>()) }

        factory<HomeRepository> { HomeRepositoryImpl(get<HomeDataSource>()) }

        // LastSalesRepositoryImpl is built on StatementTimelineDataSource, the same data source
        // type that the statement timeline repository below uses, so a change to that data source
        // affects both repositories.
        factory<LastSalesRepository> { LastSalesRepositoryImpl(get<StatementTimelineDataSource>()) }

        factory<SettingsRepository> { SettingsRepositoryImpl(get<SettingsDataSource>()) }

        // Declared as single, so the first request creates the instance and every later caller
        // shares it. Callers also share the SellingDetailDataSource resolved at that first
        // creation, and any state kept inside the implementation survives between screens.
        single<SellingDetailRepository> { SellingDetailRepositoryImpl(get<SellingDetailDataSource>()) }

        factory<ConsolidatedRepository> { ConsolidatedRepositoryImpl(get<ConsolidatedDataSource>()) }

        factory<StatementTimelineRepository> { StatementTimelineRepositoryImpl(get<StatementTimelineDataSource>()) }

        factory<ChargesTimelineRepository> { ChargesTimelineRepositoryImpl(get<ChargesTimelineDataSource>()) }

        // Also a single. androidContext() returns the Context given to Koin at startup and throws
        // if none was registered, so this repository can only be built after that setup.
        single<SharedPreferenceRepository> {
            SharedPreferenceRepositoryImpl(androidContext())
        }

        factory<ChargeDetailsRepository> { ChargeDetailsRepositoryImpl(get<ChargeDetailsDataSource>()) }

        factory<ChargeDeleteRepository> { ChargeDeleteRepositoryImpl(get<ChargeDeleteDataSource>()) }

        factory<CancellationRepository> { CancellationRepositoryImpl(get<CancellationDataSource>()) }

        factory<CardMachineRepository> { CardMachineRepositoryImpl(get<CardMachineDataSource>()) }

        // Like the other factories, this builds a new CardMachineScreenErrorRepositoryImpl per
        // injection, so the repository object itself is never shared between injection sites.
        factory<CardMachineScreenErrorRepository> { CardMachineScreenErrorRepositoryImpl(get<CardMachineScreenErrorDataSource>()) }
    }
}

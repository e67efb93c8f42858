/*
 * Registers a Koin module that binds each data-source interface to a network-backed
 * implementation. Each implementation is built from a MyBusinessApi taken from the container, and
 * cancellation also takes a MyBusinessEj9Api. Both APIs must be defined in a module loaded into
 * the same Koin application. Otherwise Koin fails when a binding that needs them is first
 * resolved, not when this module loads.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineDataSource
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineNetworkDataSource
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorDataSource
import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorDataSourceImpl
import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteDataSource
import br.com.daldadex.iti.mybusiness.data.chargedelete.NetworkChargeDeleteDataSource
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsDataSource
import br.com.daldadex.iti.mybusiness.data.chargedetails.ChargeDetailsNetworkDataSource
import br.com.daldadex.iti.mybusiness.data.home.HomeDataSource
import br.com.daldadex.iti.mybusiness.data.home.NetworkHomeDataSource
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessEj9Api
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.CancellationDataSource
import br.com.daldadex.iti.mybusiness.data.selling.cancellation.NetworkCancellationDataSource
import br.com.daldadex.iti.mybusiness.data.sellingdetail.NetworkSellingDetailDataSource
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailDataSource
import br.com.daldadex.iti.mybusiness.data.settings.NetworkSettingsDataSource
import br.com.daldadex.iti.mybusiness.data.settings.SettingsDataSource
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.ConsolidatedDataSource
import br.com.daldadex.iti.mybusiness.data.statement.consolidated.NetworkConsolidatedDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.NetworkStatementTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.StatementTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.ChargesTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.statement.timeline.charges.NetworkChargesTimelineDataSource
import br.com.daldadex.iti.mybusiness.data.store.NetworkStoreDataSource
import br.com.daldadex.iti.mybusiness.data.store.StoreDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition is keyed by the interface in its type argument, so consumers must ask for the
 * interface; requesting an implementation class such as NetworkStoreDataSource will not match
 * these entries.
 */
fun dataSourceModuleProvider(): Module = module {
    // factory, unlike single, builds a new data source on every injection, so data sources keep no
    // state between screens. Any sharing happens only through the API object, and its lifetime
    // depends on how MyBusinessApi is declared.
    factory<SellingDetailDataSource> {
        NetworkSellingDetailDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<StoreDataSource> {
        NetworkStoreDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<HomeDataSource> {
        NetworkHomeDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<SettingsDataSource> {
        NetworkSettingsDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<ConsolidatedDataSource> {
        NetworkConsolidatedDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<StatementTimelineDataSource> {
        NetworkStatementTimelineDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<ChargesTimelineDataSource> {
        NetworkChargesTimelineDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<ChargeDetailsDataSource> {
        ChargeDetailsNetworkDataSource(
            get<MyBusinessApi>()
        )
    }
    // Cancellation is the only binding here that resolves two services. The get calls run when
    // CancellationDataSource is requested, so a missing MyBusinessEj9Api breaks only that request.
    factory<CancellationDataSource> {
        NetworkCancellationDataSource(
            get<MyBusinessApi>(),
            get<MyBusinessEj9Api>()
        )
    }
    factory<ChargeDeleteDataSource> {
        NetworkChargeDeleteDataSource(
            get<MyBusinessApi>()
        )
    }
    factory<CardMachineDataSource> {
        CardMachineNetworkDataSource(
            get<MyBusinessApi>()
        )
    }
    // The screen-error source is bound like the others, with the same network API passed in;
    // replacing it means changing this single definition.
    factory<CardMachineScreenErrorDataSource> {
        CardMachineScreenErrorDataSourceImpl(
            get<MyBusinessApi>()
        )
    }
}

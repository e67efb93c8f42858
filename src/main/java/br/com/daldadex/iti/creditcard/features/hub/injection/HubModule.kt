/*
 * Builds the Koin dependency graph for the hub feature from the host's CreditCardFeatureParams.
 * API interfaces are created through params.apiBuilder and handed to the remote source, which is
 * combined with stateless mappers into the repository. The toggle and view-model definitions
 * receive this HubModule, so they can reach creditCardParams. Definitions resolve types declared
 * in sibling modules, so getModules' list must be loaded into the same Koin context.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitMapper
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatusMapper
import br.com.daldadex.iti.creditcard.features.hub.data.HubRemoteSource
import br.com.daldadex.iti.creditcard.features.hub.data.HubRepositoryImpl
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.BannerMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.CardServicesMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.InvoiceDataMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineMapper
import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.presentation.HubViewModel
import br.com.daldadex.iti.creditcard.features.hub.remote.HubApi
import br.com.daldadex.iti.creditcard.features.hub.remote.HubCharonApi
import br.com.daldadex.iti.creditcard.features.hub.remote.HubRemoteSourceImpl
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal class HubModule(
    private val params: CreditCardFeatureParams
) {
    /**
     * Exposes the private params to definitions that are given this@HubModule instead of the
     * params directly.
     */
    val creditCardParams: CreditCardFeatureParams get() = params

    private val apisModule = module {
        // Each single is created lazily on first request and reused for the container's lifetime.
        single<HubCharonApi> {
            params.apiBuilder.create(HubCharonApi::class)
        }
        single<HubApi> {
            params.apiBuilder.create(HubApi::class)
        }
    }

    private val dataModule = module {
        single<BannerMapper> { BannerMapper() }
        single<InvoiceDataMapper> { InvoiceDataMapper() }
        single<CardServicesMapper> { CardServicesMapper() }
        single<TimelineMapper> { TimelineMapper() }
        single<AutomaticDebitMapper> { AutomaticDebitMapper() }
        // Declared without an explicit type, so these are bound to their concrete classes, which
        // is how HubRepositoryImpl's get() calls find them.
        single { PhysicalCardStatusMapper() }
        single { CardLimitMapper() }

        // Both get() calls resolve by the constructor's parameter types, so apisModule must be
        // loaded alongside.
        single<HubRemoteSource> { HubRemoteSourceImpl(get(), get()) }
        single<HubRepository> {
            HubRepositoryImpl(
                hubRemoteSource = get(),
                physicalCardStatusMapper = get(),
                cardLimitMapper = get(),
                bannerMapper = get(),
                invoiceDataMapper = get(),
                cardServicesMapper = get(),
                timelineMapper = get(),
                automaticDebitMapper = get()
            )
        }
    }

    private val toggleModule = module {
        // A factory builds a new HubEnabled on every injection, so the toggle value is not cached.
        factory<HubEnabled>(definition = HubEnabledDefinition(this@HubModule))
    }

    private val trackerModule = TrackerModule

    private val useCasesModule = module {
        // HubUseCases receives this module's DSL scope and registers its definitions into it.
        HubUseCases(this)
    }

    private val viewModelModule = module {
        viewModel<HubViewModel>(definition = HubViewModelFactory(this@HubModule))
    }

    private val uiModule = module {
        HubModuleUiDefinitions(this)
    }

    fun getModules(): List<Module> = listOf(
        apisModule,
        dataModule,
        toggleModule,
        trackerModule,
        useCasesModule,
        viewModelModule,
        uiModule
    )
}

/*
 * Builds the Koin dependency graph for the physical card feature as five modules, which the caller
 * loads together through getModules. API services come from the feature's apiBuilder, remote
 * sources wrap those services, use cases wrap repositories resolved from the graph, and view
 * models wrap use cases. Trackers are built over a CreditCardAnalytics instance that is also
 * resolved from the graph. Koin builds each definition only when it is first requested, so a
 * dependency declared in one module can be used from another no matter the list order.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.injection

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardRemoteSource
import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardSolicitationSuccessRemoteSource
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardSolicitationSuccessRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCard
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCardSolicitationSuccess
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardSolicitationSuccessViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.PhysicalCardViewModel
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardApi
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardRemoteSourcesImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardSolicitationSuccessApi
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.PhysicalCardSolicitationSuccessRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.physicalcard.tracker.PhysicalCardSolicitationSuccessTracker
import br.com.daldadex.iti.creditcard.features.physicalcard.tracker.PhysicalCardTracker
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * featureParams is captured by the module lambdas and read only when each API singleton is first
 * created, not when the module is built.
 */
internal class PhysicalCardModule(private val featureParams: CreditCardFeatureParams) {
    private val apisModule = module {
        single<PhysicalCardApi> {
            // Because this is a single, the service is created once per Koin application and
            // shared by every remote source that needs it.
            featureParams.apiBuilder.createService(PhysicalCardApi::class)
        }
        single<PhysicalCardSolicitationSuccessApi> {
            featureParams.apiBuilder.createService(PhysicalCardSolicitationSuccessApi::class)
        }
    }

    private val dataModule = module {
        single<PhysicalCardRemoteSource> {
            // The untyped get() is resolved by the type of the constructor's parameter, so that
            // type must have a definition loaded.
            PhysicalCardRemoteSourcesImpl(get())
        }
        single<PhysicalCardSolicitationSuccessRemoteSource> {
            PhysicalCardSolicitationSuccessRemoteSourceImpl(get())
        }
    }

    private val trackerModule = module {
        single<PhysicalCardTracker> {
            // Each tracker takes whatever CreditCardAnalytics binding the graph holds; none of
            // these five modules declares one.
            PhysicalCardTracker(get<CreditCardAnalytics>())
        }
        single<PhysicalCardSolicitationSuccessTracker>{
            PhysicalCardSolicitationSuccessTracker(get<CreditCardAnalytics>())
        }
    }

    private val useCasesModule = module {
        single<GetPhysicalCard> {
            GetPhysicalCard(
                get<PhysicalCardRepository>(),
                DefaultDispatcherProvider().dispatcher()
            )
        }
        single<GetPhysicalCardSolicitationSuccess> {
            GetPhysicalCardSolicitationSuccess(
                get<PhysicalCardSolicitationSuccessRepository>(),
                DefaultDispatcherProvider().dispatcher()
            )
        }
    }

    private val viewModelModule = module {

        // Unlike the single definitions, viewModel definitions give each ViewModel owner its own
        // instance, and that instance lives as long as its owner.
        viewModel<PhysicalCardViewModel> {
            PhysicalCardViewModel(get<GetPhysicalCard>())
        }
        viewModel<PhysicalCardSolicitationSuccessViewModel> {
            PhysicalCardSolicitationSuccessViewModel(get<GetPhysicalCardSolicitationSuccess>())
        }
    }

    fun getModules(): List<Module> = listOf(
            apisModule,
            dataModule,
            trackerModule,
            useCasesModule,
            viewModelModule
        )
}

/*
 * Registers eight collateral repositories with Koin, each bound to its interface as a singleton
 * that wraps the `CollateralApi` resolved from the container. The definitions are lazy, so a
 * `CollateralApi` definition only has to be loaded by the time the first repository is requested.
 * Callers pass `getModules()` to Koin when it starts.
 */
package br.com.daldadex.iti.collateral.di.modules

import br.com.daldadex.iti.collateral.data.repository.cancellation.CollateralCancellationRepository
import br.com.daldadex.iti.collateral.data.repository.cancellation.CollateralCancellationRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.cashin.CollateralCashInRepository
import br.com.daldadex.iti.collateral.data.repository.cashin.CollateralCashInRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.cashout.CollateralCashOutRepository
import br.com.daldadex.iti.collateral.data.repository.cashout.CollateralCashOutRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.create.CollateralCreateRepository
import br.com.daldadex.iti.collateral.data.repository.create.CollateralCreateRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.details.CollateralDetailsRepository
import br.com.daldadex.iti.collateral.data.repository.details.CollateralDetailsRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.feedback.CollateralFeedbackRepository
import br.com.daldadex.iti.collateral.data.repository.feedback.CollateralFeedbackRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.howItWorks.CollateralHowItWorksRepository
import br.com.daldadex.iti.collateral.data.repository.howItWorks.CollateralHowItWorksRepositoryImpl
import br.com.daldadex.iti.collateral.data.repository.start.CollateralStartRepository
import br.com.daldadex.iti.collateral.data.repository.start.CollateralStartRepositoryImpl
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi
import org.koin.core.module.Module
import org.koin.dsl.module

class CollateralRepositoryModule {
    /**
     * The module is built once per `CollateralRepositoryModule` instance, so two instances produce
     * two separate `Module` objects with the same bindings.
     */
    private val module = module {

        // Binding to the interface means consumers must inject `CollateralCashInRepository`;
        // asking for `CollateralCashInRepositoryImpl` directly finds no definition.
        single<CollateralCashInRepository> {
            // `get` runs on the first request for this repository, not when the module loads, and
            // throws if no `CollateralApi` is defined.
            val api = get<CollateralApi>()

            CollateralCashInRepositoryImpl(api)
        }

        single<CollateralCreateRepository> {
            val api = get<CollateralApi>()

            CollateralCreateRepositoryImpl(api)
        }

        single<CollateralStartRepository> {
            val api = get<CollateralApi>()

            CollateralStartRepositoryImpl(api)
        }

        single<CollateralHowItWorksRepository> {
            val api = get<CollateralApi>()

            CollateralHowItWorksRepositoryImpl(api)
        }

        single<CollateralDetailsRepository> {
            val api = get<CollateralApi>()

            CollateralDetailsRepositoryImpl(api)
        }

        single<CollateralCashOutRepository> {
            val api = get<CollateralApi>()

            CollateralCashOutRepositoryImpl(api)
        }

        // As with the other singles, one repository instance is created on first request and
        // shared for the container's lifetime.
        single<CollateralCancellationRepository> {
            val api = get<CollateralApi>()

            CollateralCancellationRepositoryImpl(api)
        }
        single<CollateralFeedbackRepository> {
            val api = get<CollateralApi>()

            CollateralFeedbackRepositoryImpl(api)
        }
    }

    /**
     * This returns a one-element list so that it can be combined with other module lists in a
     * single `modules(...)` call.
     */
    fun getModules(): List<Module> = listOf(module)
}

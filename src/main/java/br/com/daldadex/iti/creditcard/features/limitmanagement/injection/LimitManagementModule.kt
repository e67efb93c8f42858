/*
 * Wires the limit-management feature into Koin, using the API builder and toggle provider carried
 * by CreditCardFeatureParams. Services built by the API builder feed the remote source, which
 * feeds the repositories. Those in turn back the use cases, tracker and the two view models. Each
 * layer sits in its own private module, and getModules hands all of them back together. Koin
 * resolves each get() when the instance is first requested, so every type asked for must be bound
 * in some loaded module.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.injection

import br.com.daldadex.iti.creditcard.features.limitmanagement.data.LimitManagementLocalRepositoryImpl
import br.com.daldadex.iti.creditcard.features.limitmanagement.data.LimitManagementRemoteSource
import br.com.daldadex.iti.creditcard.features.limitmanagement.data.LimitManagementRepositoryImpl
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementLocalRepository
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.repository.LimitManagementRepository
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.GetLimitAnalysisPeriod
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.SendIncreaseLimitAnalytics
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.UpdateLimit
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.IncreaseLimitDisabled
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.IncreaseLimitToggleData
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitAdjustViewModel
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitIncreaseReasonsViewModel
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.LimitManagementApi
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.LimitManagementCharonApi
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.LimitManagementRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.LimitManagementTracker
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class LimitManagementModule(
    private val params: CreditCardFeatureParams
) {
    private val apisModule = module {
        // Both services are singletons built on first request, and the class argument picks which
        // interface the builder creates.
        single { params.apiBuilder.createService(LimitManagementCharonApi::class) }
        single { params.apiBuilder.createService(LimitManagementApi::class) }
    }

    private val dataModule = module {
        single<LimitManagementRemoteSource> {
            LimitManagementRemoteSourceImpl(
                get<LimitManagementApi>(),
                get()
            )
        }
        single<LimitManagementLocalRepository> { LimitManagementLocalRepositoryImpl(get()) }
        single<LimitManagementRepository> { LimitManagementRepositoryImpl(get()) }
    }

    private val trackerModule = module {
        single { LimitManagementTracker(get()) }
    }

    private val useCasesModule = module {
        single {
            // Each use case gets the dispatcher from its own fresh DefaultDispatcherProvider, and
            // because the definition is single, that dispatcher is captured once.
            SendIncreaseLimitAnalytics(get(), get(), DefaultDispatcherProvider().dispatcher())
        }

        single {
            // Only the updateLimit function reference is passed, so UpdateLimit sees that single
            // repository method and not the whole repository.
            UpdateLimit(get<LimitManagementRepository>()::updateLimit)
        }

        single {
            GetLimitAnalysisPeriod(get(), DefaultDispatcherProvider().dispatcher())
        }
    }

    private val toggleModule = module {
        // As a single, the toggle is read from the provider once, on first resolution, and the
        // cached result is reused afterwards.
        single {
            val increaseLimitData =
                params.toggleProvider.getToggle("LIMIT_FAKEDOOR") as? IncreaseLimitToggleData
            // Falls back to a disabled toggle when none of the expected type is available
            increaseLimitData ?: IncreaseLimitToggleData(
                "LIMIT_FAKEDOOR",
                IncreaseLimitDisabled()
            )
        }
    }

    private val viewModelModule = module {
        // viewModel definitions create instances bound to the Android ViewModel lifecycle of their
        // owner rather than app-wide singletons.
        viewModel {
            LimitIncreaseReasonsViewModel(get())
        }

        viewModel {
            LimitAdjustViewModel(get(), get())
        }
    }

    /**
     * The caller must load all six modules together, since definitions in one module resolve types
     * bound in the others.
     */
    fun getModules(): List<Module> = listOf(
            apisModule,
            dataModule,
            trackerModule,
            useCasesModule,
            viewModelModule,
            toggleModule
        )
}

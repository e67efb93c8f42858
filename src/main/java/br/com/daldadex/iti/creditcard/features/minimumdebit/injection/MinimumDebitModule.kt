/*
 * Wires the minimum debit feature into Koin, from the API service through the remote source,
 * repository and use cases up to two view models. Each get() is resolved by type when its owner is
 * first created, so all five modules must be loaded into the same container. The API service comes
 * from the params' apiBuilder, so the feature depends on the host for networking.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.injection

import br.com.daldadex.iti.creditcard.features.minimumdebit.data.MinimumDebitRemoteSource
import br.com.daldadex.iti.creditcard.features.minimumdebit.data.MinimumDebitRepositoryImpl
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.MinimumDebitRepository
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.DisableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.EnableMinimumDebit
import br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase.GetMinimumDebitDetail
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel.MinimumDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel.MinimumDebitRulesViewModel
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitApi
import br.com.daldadex.iti.creditcard.features.minimumdebit.remote.MinimumDebitRemoteSourcesImpl
import br.com.daldadex.iti.creditcard.features.minimumdebit.tracker.MinimumDebitTracker
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class MinimumDebitModule(private val params: CreditCardFeatureParams) {

    /**
     * The tracker's get() resolves whatever type its constructor takes, which must be defined by
     * some loaded module.
     */
    private val trackerModule = module {
        single { MinimumDebitTracker(get()) }
    }

    private val apiModule = module {
        single {
            params.apiBuilder.createService(MinimumDebitApi::class)
        }
    }

    private val dataModule = module {
        single<MinimumDebitRemoteSource> {
            MinimumDebitRemoteSourcesImpl(get())
        }

        single<MinimumDebitRepository> {
            MinimumDebitRepositoryImpl(get())
        }
    }

    private val useCasesModule = module {

        single<EnableMinimumDebit> {
            // The bound reference captures the repository instance resolved here; since the
            // repository is a single, all three use cases share it.
            EnableMinimumDebit(get<MinimumDebitRepository>()::enable)
        }

        single<GetMinimumDebitDetail> {
            GetMinimumDebitDetail(get<MinimumDebitRepository>()::getDetail)
        }

        single<DisableMinimumDebit> {
            DisableMinimumDebit(get<MinimumDebitRepository>()::disable)
        }

    }

    private val viewModelModule = module {
        // Unlike the singles above, viewModel gives each owner its own instance, while the use
        // cases inside are shared.
        viewModel {
            MinimumDebitRulesViewModel(
                get<EnableMinimumDebit>()
            )
        }
        viewModel {
            MinimumDebitManagementViewModel(
                get<EnableMinimumDebit>(),
                get<GetMinimumDebitDetail>(),
                get<DisableMinimumDebit>()
            )
        }
    }

    /**
     * A new list on each call, over the same module objects held by this instance.
     */
    fun getModules(): List<Module> = listOf(
        trackerModule,
        apiModule,
        dataModule,
        useCasesModule,
        viewModelModule
    )

}

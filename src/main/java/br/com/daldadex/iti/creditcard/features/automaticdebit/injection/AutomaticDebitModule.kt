package br.com.daldadex.iti.creditcard.features.automaticdebit.injection

import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitCharonRemoteSource
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitCharonRepositoryImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitRemoteSource
import br.com.daldadex.iti.creditcard.features.automaticdebit.data.AutomaticDebitRepositoryImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitCharonRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.DisableAutomaticDebit
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.EnableAutomaticDebit
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.EnableAutomaticDebitCharon
import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.usecase.GetAutomaticDebitDetail
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.AutomaticDebitApi
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.AutomaticDebitCharonApi
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.AutomaticDebitCharonRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.AutomaticDebitRemoteSourceImpl
import br.com.daldadex.iti.creditcard.features.automaticdebit.tracker.AutomaticDebitTracker
import br.com.daldadex.iti.creditcard.features.automaticdebit.tracker.AutomaticDebitTrackerNew
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The automatic debit screens' APIs, sources, repositories, use cases, trackers and view model.
 */
class AutomaticDebitModule(private val params: CreditCardFeatureParams) {

    private val apiModule = module {
        single { params.apiBuilder.createService(AutomaticDebitApi::class) }
        single { params.apiBuilder.createService(AutomaticDebitCharonApi::class) }
    }

    private val dataModule = module {
        single<AutomaticDebitRemoteSource> { AutomaticDebitRemoteSourceImpl(get()) }
        single<AutomaticDebitCharonRemoteSource> { AutomaticDebitCharonRemoteSourceImpl(get()) }
        single<AutomaticDebitRepository> { AutomaticDebitRepositoryImpl(get()) }
        single<AutomaticDebitCharonRepository> { AutomaticDebitCharonRepositoryImpl(get()) }
    }

    private val useCasesModule = module {
        single { EnableAutomaticDebit(get(), DefaultDispatcherProvider().dispatcher()) }
        single { DisableAutomaticDebit(get(), DefaultDispatcherProvider().dispatcher()) }
        single { EnableAutomaticDebitCharon(get(), DefaultDispatcherProvider().dispatcher()) }
        single { GetAutomaticDebitDetail(get<AutomaticDebitCharonRepository>()::fetchAutomaticDebitDetail) }
    }

    private val trackerModule = module {
        single { AutomaticDebitTracker(get()) }
        single { AutomaticDebitTrackerNew(get()) }
    }

    private val viewModelModule = module {
        viewModel { AutomaticDebitManagementViewModel(get(), get()) }
    }

    fun getModules(): List<Module> = listOf(apiModule, dataModule, useCasesModule, trackerModule, viewModelModule)
}

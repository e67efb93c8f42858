/*
 * Owns a standalone KoinApplication for the feature, which BaseInjectActivity and
 * FeedbackTrackerImpl read through getKoinApplication. start must run first: it closes any
 * previous container, builds a module from the host's params and creates a new application from
 * that module plus the shared view model module. Resolving anything before start fails with an
 * IllegalStateException from checkNotNull.
 */
package br.com.daldadex.iti.financiallife.di

import br.com.daldadex.iti.financiallife.data.api.FakeDoorAPI
import br.com.daldadex.iti.financiallife.data.api.FeedBackCloudApi
import br.com.daldadex.iti.financiallife.data.api.FinancialManagementCloudApi
import br.com.daldadex.iti.financiallife.data.api.ItauAPI
import br.com.daldadex.iti.financiallife.data.api.MainLoadingCloudAPI
import br.com.daldadex.iti.financiallife.data.api.MessageCloudApi
import br.com.daldadex.iti.financiallife.data.repository.AggregateBalanceAllRepository
import br.com.daldadex.iti.financiallife.data.repository.AggregateBalanceVisibilityRepository
import br.com.daldadex.iti.financiallife.data.repository.FakeDoorRepository
import br.com.daldadex.iti.financiallife.data.repository.FeedBackSendOpenFieldRepository
import br.com.daldadex.iti.financiallife.data.repository.FeedBackSendOptionRepository
import br.com.daldadex.iti.financiallife.data.repository.FinancialManagementAllRepository
import br.com.daldadex.iti.financiallife.data.repository.FinancialManagementReloadRepository
import br.com.daldadex.iti.financiallife.data.repository.GetUpdatedBalanceEntryPoolingRepository
import br.com.daldadex.iti.financiallife.data.repository.PixAccountInfoRepository
import br.com.daldadex.iti.financiallife.data.repository.RefreshBalanceEntryRepository
import br.com.daldadex.iti.financiallife.data.repository.SetStateBalanceEntryRepository
import br.com.daldadex.iti.financiallife.data.repository.WarningMarkAsReadRepository
import br.com.daldadex.iti.financiallife.data.repository.WelcomeScreenRepository
import br.com.daldadex.iti.financiallife.domain.usecase.AggregateBalanceAllUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.BalanceVisibilityUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.DisplayBalanceEntryUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.FeedBackSendOpenFieldUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetFakeDoorUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetFinancialManagementAllUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetFinancialManagementReloadUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetUpdatedBalanceEntryFromPoolingUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.PixAccountInfoUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.PixToggleUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.RefreshBalanceEntryUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.SendFeedBackOptionUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.WarningMarkAsReadUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.WelcomeScreenUseCase
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeatureParams
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.financiallife.ui.MainLoadingViewModel
import br.com.daldadex.iti.financiallife.ui.emptystatescreen.EmptyStateScreenViewModel
import br.com.daldadex.iti.financiallife.ui.fakedoor.FakeDoorViewModel
import br.com.daldadex.iti.financiallife.ui.financiallife.FinancialLifeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's params, the services built by its api builder,
 * the repositories, use cases and view models. A new start replaces the container.
 */
object FinancialLifeKoinContext {

    /**
     * Null until start runs and replaced on every later start, so instances resolved from an older
     * container are not shared with the new one.
     */
    private var koinApplication: KoinApplication? = null

    /**
     * Built once with the object and reused across starts. Its view models resolve their
     * dependencies from whichever feature module sits beside it in the current application.
     */
    private val viewModelModule = module {
        viewModel { MainLoadingViewModel(get(), get()) }
        viewModel { EmptyStateScreenViewModel(get()) }
        viewModel { FakeDoorViewModel(get()) }
        // The eleven dependencies are resolved by type, so a missing binding only fails when this
        // view model is first created.
        viewModel { FinancialLifeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }

    fun start(params: FinancialLifeFeatureParams) {
        // Releases the previous container and its singletons before a new one is built.
        koinApplication?.close()
        // Built inside start because its definitions capture params, so each start gets bindings
        // for the params it was given.
        val featureModule = module {
            // Registered under whatever type getExternalRoutes returns.
            single { params.getExternalRoutes() }
            single<DispatcherProvider> { DefaultDispatcherProvider() }
            // androidContext() here is the application registered in the koinApplication block
            // below. It is resolved when this single is first requested, after that block has run.
            single { ItauAnalytics(androidContext()) }
            // Each API interface is created once per container by the host's api builder; the
            // repositories receive them through get() by type.
            single { params.getApiBuilder().createService(MainLoadingCloudAPI::class) }
            single { params.getApiBuilder().createService(FinancialManagementCloudApi::class) }
            single { params.getApiBuilder().createService(MessageCloudApi::class) }
            single { params.getApiBuilder().createService(FeedBackCloudApi::class) }
            single { params.getApiBuilder().createService(FakeDoorAPI::class) }
            single { params.getApiBuilder().createService(ItauAPI::class) }
            // Repositories and use cases are factories, so each injection gets a new instance,
            // while the singles above are shared. Most repositories take two dependencies resolved
            // by type plus the application context.
            factory { FinancialManagementAllRepository(get(), get(), androidContext()) }
            factory { FinancialManagementReloadRepository(get(), get(), androidContext()) }
            factory { AggregateBalanceAllRepository(get(), get(), androidContext()) }
            factory { GetUpdatedBalanceEntryPoolingRepository(get(), get(), androidContext()) }
            factory { RefreshBalanceEntryRepository(get(), get(), androidContext()) }
            factory { SetStateBalanceEntryRepository(get(), get(), androidContext()) }
            factory { WarningMarkAsReadRepository(get(), get(), androidContext()) }
            factory { PixAccountInfoRepository(get(), get(), androidContext()) }
            factory { FeedBackSendOptionRepository(get(), androidContext()) }
            factory { FeedBackSendOpenFieldRepository(get(), androidContext()) }
            factory { FakeDoorRepository(get(), get(), androidContext()) }
            // Built with only the context, which it uses to reach SharedPreferences for the
            // balance visibility.
            factory { AggregateBalanceVisibilityRepository(androidContext()) }
            factory { WelcomeScreenRepository(androidContext()) }
            // Each use case resolves its single dependency by type from the definitions above.
            factory { GetFinancialManagementAllUseCase(get()) }
            factory { GetFinancialManagementReloadUseCase(get()) }
            factory { AggregateBalanceAllUseCase(get()) }
            factory { GetUpdatedBalanceEntryFromPoolingUseCase(get()) }
            factory { RefreshBalanceEntryUseCase(get()) }
            factory { DisplayBalanceEntryUseCase(get()) }
            factory { WarningMarkAsReadUseCase(get()) }
            factory { PixAccountInfoUseCase(get()) }
            factory { PixToggleUseCase(get()) }
            factory { SendFeedBackOptionUseCase(get()) }
            factory { FeedBackSendOpenFieldUseCase(get()) }
            factory { GetFakeDoorUseCase(get()) }
            factory { BalanceVisibilityUseCase(get()) }
            factory { WelcomeScreenUseCase(get()) }
        }
        // koinApplication creates an isolated application instead of starting the global Koin, so
        // the host's own Koin setup is left untouched.
        koinApplication = koinApplication {
            androidContext(params.getApplication())
            modules(listOf(featureModule, viewModelModule))
        }
    }

    /**
     * Throws IllegalStateException when start has not run; BaseInjectActivity.getKoin reaches this
     * on its first injection.
     */
    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "FinancialLifeFeature.initialize was not called" }
}

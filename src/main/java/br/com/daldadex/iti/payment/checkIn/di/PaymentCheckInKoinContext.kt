/*
 * Builds and holds the payment check-in feature's dependency graph in a standalone Koin
 * application made from the host's PaymentCheckInFeatureParams. start turns the params into one
 * module: the host's objects and the services the api builder creates feed the data sources, the
 * data sources feed the repositories, and those feed the use cases, trackers and factories. The
 * view model modules are added after it. koinApp returns that container to whoever injects, so
 * start must run before any lookup.
 */
package br.com.daldadex.iti.payment.checkIn.di

import br.com.daldadex.iti.payment.checkIn.data.api.PaymentCheckInApi
import br.com.daldadex.iti.payment.checkIn.data.api.ToggleApi
import br.com.daldadex.iti.payment.checkIn.data.repository.PaymentValueRepositoryImpl
import br.com.daldadex.iti.payment.checkIn.data.repository.PixRepositoryImpl
import br.com.daldadex.iti.payment.checkIn.data.repository.RecentPaymentsRepositoryImpl
import br.com.daldadex.iti.payment.checkIn.data.repository.ToggleRepositoryImpl
import br.com.daldadex.iti.payment.checkIn.data.source.PaymentValueDataSource
import br.com.daldadex.iti.payment.checkIn.data.source.PixDataSource
import br.com.daldadex.iti.payment.checkIn.data.source.RecentPaymentsDataSource
import br.com.daldadex.iti.payment.checkIn.di.modules.ViewModelsModule
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.AccountInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.repository.PaymentValueRepository
import br.com.daldadex.iti.payment.checkIn.domain.repository.PixRepository
import br.com.daldadex.iti.payment.checkIn.domain.repository.RecentPaymentsRepository
import br.com.daldadex.iti.payment.checkIn.domain.repository.ToggleRepository
import br.com.daldadex.iti.payment.checkIn.domain.usecases.CheckPaymentStatusUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.DeleteRecentPaymentContactUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetIsFirstAccessFeatureUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetNewJourneyTogglesUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPaymentLimitAndBalanceUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPaymentMethodsUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetPixDestinationInfoByTransactionIdUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsContactsUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsUseCaseImpl
import br.com.daldadex.iti.payment.checkIn.domain.usecases.IdentifyErrorByDocNumbersUseCase
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeatureParams
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder.RemoveRecentPaymentContactDialogBuilder
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory.RemoveRecentPaymentContactFactory
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory.RemoveRecentPaymentContactMyAccountFactory
import br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory.RemoveRecentPaymentContactPayAgainFactory
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PaymentHubTracker
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PaymentHubTrackerImpl
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PaymentTransferValueTracker
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PaymentTransferValueTrackerImpl
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PixOutTracker
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.PixOutTrackerImpl
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RecentPaymentsManagementTracker
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RecentPaymentsManagementTrackerImpl
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RemoveRecentPaymentMyAccountContactTrackerImpl
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RemoveRecentPaymentPayAgainContactTrackerImpl
import br.com.daldadex.iti.payment.checkIn.presentation.util.error.ErrorScreenFactory
import br.com.daldadex.iti.payment.checkIn.presentation.util.error.ErrorScreenFactoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's params, the services its api builder makes, the
 * data sources, repositories, use cases, trackers and view models. A new start replaces it.
 */
object PaymentCheckInKoinContext {

    /**
     * Null until start runs, and koinApp throws while it is null.
     */
    private var koinApplication: KoinApplication? = null

    fun start(params: PaymentCheckInFeatureParams) {
        // Closing the old application drops its cached singles, so services, data sources and
        // repositories built from earlier params are not reused. On the first call there is
        // nothing to close.
        koinApplication?.close()
        val featureModule = module {
            single { params.externalRoutes }
            single { params.analytics }
            single { params.sessionProvider }
            single { params.preferences }
            // This is a factory, so the account info is read from the session provider on each
            // injection and follows a change of session. A null answer becomes a default
            // AccountInfoExternalDTO.
            factory { params.sessionProvider.getAccountInfo() ?: AccountInfoExternalDTO() }
            // Koin builds singles lazily, so the api builder creates each service once, the first
            // time something needs it.
            single { params.apiBuilder.createService(PaymentCheckInApi::class) }
            single { params.apiBuilder.createService(ToggleApi::class) }
            // RecentPaymentsDataSource and PixDataSource receive the PaymentCheckInApi single
            // through get(). Koin resolves each get() by the parameter type it fills.
            single { RecentPaymentsDataSource(get()) }
            single { PixDataSource(get()) }
            single { PaymentValueDataSource(get()) }
            // The repositories are bound to their domain interfaces, so whatever asks for
            // PixRepository or the others gets these implementations, one shared instance each.
            single<RecentPaymentsRepository> { RecentPaymentsRepositoryImpl(get()) }
            single<PixRepository> { PixRepositoryImpl(get()) }
            single<PaymentValueRepository> { PaymentValueRepositoryImpl(get()) }
            single<ToggleRepository> { ToggleRepositoryImpl(get()) }
            // The use cases are factories, so each injection makes a new wrapper around whatever
            // get() passes in.
            factory<GetRecentPaymentsUseCase> { GetRecentPaymentsUseCaseImpl(get()) }
            factory { GetPixDestinationInfoByTransactionIdUseCase(get()) }
            factory { GetIsFirstAccessFeatureUseCase(get()) }
            // Two get() calls supply the ToggleRepository and the PaymentCheckInExternalRoutes
            // that the use case hands the toggles to.
            factory { GetNewJourneyTogglesUseCase(get(), get()) }
            factory { CheckPaymentStatusUseCase(get()) }
            factory { GetRecentPaymentsContactsUseCase(get()) }
            factory { DeleteRecentPaymentContactUseCase(get()) }
            factory { GetPaymentMethodsUseCase(get()) }
            factory { GetPaymentLimitAndBalanceUseCase(get()) }
            factory { IdentifyErrorByDocNumbersUseCase() }
            factory<PaymentHubTracker> { PaymentHubTrackerImpl(get()) }
            factory<PaymentTransferValueTracker> { PaymentTransferValueTrackerImpl(get()) }
            factory<PixOutTracker> { PixOutTrackerImpl(get()) }
            factory<RecentPaymentsManagementTracker> { RecentPaymentsManagementTrackerImpl(get()) }
            factory<ErrorScreenFactory> { ErrorScreenFactoryImpl() }
            factory { RemoveRecentPaymentContactDialogBuilder() }
            // Two definitions share the RemoveRecentPaymentContactFactory type, so each needs its
            // qualifier, and callers must ask with named("payAgain") or named("myAccount"). The
            // matching tracker is built inline here and is not registered on its own.
            factory<RemoveRecentPaymentContactFactory>(named("payAgain")) {
                RemoveRecentPaymentContactPayAgainFactory(RemoveRecentPaymentPayAgainContactTrackerImpl(get()), get())
            }
            factory<RemoveRecentPaymentContactFactory>(named("myAccount")) {
                RemoveRecentPaymentContactMyAccountFactory(RemoveRecentPaymentMyAccountContactTrackerImpl(get()), get())
            }
        }
        // koinApplication makes a container outside Koin's global context, so these definitions
        // cannot clash with the host app's and can be reached only through koinApp.
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(listOf(featureModule) + ViewModelsModule().getModules())
        }
    }

    /**
     * Throws IllegalStateException with this message when start has not run; otherwise it returns
     * the newest container.
     */
    fun koinApp(): KoinApplication =
        checkNotNull(koinApplication) { "PaymentCheckInFeature.init was not called" }
}

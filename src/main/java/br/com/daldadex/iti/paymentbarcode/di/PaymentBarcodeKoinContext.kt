/*
 * Builds and holds the payment barcode feature's own Koin container, separate from any global one.
 * start puts the host's params, the two services made by its api builder, the data sources,
 * repository, use cases, navigation and error-intent classes and the view models into one module.
 * It adds the mapper modules and stores the resulting KoinApplication, and getKoinApplication
 * hands that out to resolvers such as PaymentBarcodeKoinComponent. start must run before anything
 * resolves from the container, and a later start closes the previous container and builds a fresh
 * one.
 */
package br.com.daldadex.iti.paymentbarcode.di

import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeApi
import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeCaronteApi
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepositoryImpl
import br.com.daldadex.iti.paymentbarcode.data.source.LocalDataSource
import br.com.daldadex.iti.paymentbarcode.data.source.PaymentBarcodeCaronteDataSource
import br.com.daldadex.iti.paymentbarcode.data.source.PaymentBarcodeDataSource
import br.com.daldadex.iti.paymentbarcode.di.modules.MapperModule
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ClockErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeGenericErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeNetworkErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeScheduleCanceledErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeScheduleErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RouteActionError
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RoutePaymentBarcodeCommonErrors
import br.com.daldadex.iti.paymentbarcode.domain.usecase.CheckRestrictionPaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.IsFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.MakePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeConsultBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeReceiptDetailUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PerformSchedulePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SaveFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SimulatePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.ValidatePaymentBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeatureParams
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcodeInternal
import br.com.daldadex.iti.paymentbarcode.presentation.camera.PaymentBarcodeCameraViewModel
import br.com.daldadex.iti.paymentbarcode.presentation.confirmation.PaymentBarcodeConfirmationViewModel
import br.com.daldadex.iti.paymentbarcode.presentation.details.PaymentBarcodeDetailsViewModel
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptViewModel
import br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail.PaymentBarcodeReceiptDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's params, the services built by its api builder, the
 * repository, mappers and use cases. A new start replaces the container.
 */
object PaymentBarcodeKoinContext {

    /**
     * Null until start runs; getKoinApplication fails while it is null.
     */
    private var koinApplication: KoinApplication? = null

    fun start(params: PaymentBarcodeFeatureParams) {
        // Closing the old container drops its singletons, so after a new start every resolve
        // builds its objects from the new params.
        koinApplication?.close()
        // single entries are built once per container and shared, factory entries give a new
        // object on every get, and viewModel entries are built through the view model factory of
        // the screen that asks. Every get() is filled by type from this module or from the mapper
        // modules.
        val featureModule = module {
            single { params.externalRoutes }
            single { params.featureToggleRepository }
            single { params.sessionProvider }
            // Both services come from the host's api builder, and the data sources below receive
            // them by their interface type.
            single { params.apiBuilder.createService(PaymentBarcodeApi::class) }
            single { params.apiBuilder.createService(PaymentBarcodeCaronteApi::class) }
            single { PaymentBarcodeDataSource(get()) }
            single { PaymentBarcodeCaronteDataSource(get()) }
            single { LocalDataSource() }
            // The repository's four arguments are looked up by type when it is first requested.
            single<PaymentBarcodeRepository> { PaymentBarcodeRepositoryImpl(get(), get(), get(), get()) }
            factory { PaymentBarcodeConsultBarcodeUseCase(get(), get(), get()) }
            factory { CheckRestrictionPaymentUseCase(get(), get(), get()) }
            factory { ValidatePaymentBarcodeUseCase(get(), get(), get()) }
            factory { SimulatePaymentUseCase(get()) }
            factory { PerformSchedulePaymentUseCase(get(), get()) }
            factory { PaymentBarcodeReceiptDetailUseCase(get(), get()) }
            factory { IsFirstTimeUserOpenCameraUseCase(get()) }
            factory { SaveFirstTimeUserOpenCameraUseCase(get()) }
            factory { MakePaymentUseCase(get(), get()) }
            single { NavigatePaymentBarcode() }
            single { NavigatePaymentBarcodeInternal() }
            single { RouteActionError() }
            factory { RoutePaymentBarcodeCommonErrors() }
            factory { ClockErrorIntent(get()) }
            factory { PaymentBarcodeNetworkErrorIntent() }
            factory { PaymentBarcodeGenericErrorIntent() }
            factory { PaymentBarcodeScheduleErrorIntent() }
            factory { PaymentBarcodeScheduleCanceledErrorIntent() }
            // The toggles are read from the host's repository each time this view model is
            // created, not when start runs, so each new camera view model sees their current
            // values.
            viewModel {
                PaymentBarcodeCameraViewModel(
                    params.featureToggleRepository.isFeatureEnabled(TOGGLE_PAYMENT_BARCODE),
                    params.featureToggleRepository.isFeatureEnabled(TOGGLE_HUB_BILL_PAYMENTS),
                    get(),
                    get()
                )
            }
            viewModel { PaymentBarcodeDetailsViewModel(get(), get()) }
            viewModel { PaymentBarcodeConfirmationViewModel(get(), get(), get()) }
            viewModel { PaymentBarcodeReceiptViewModel(get()) }
            // The receipt toggle is likewise read on each creation of this view model.
            viewModel {
                PaymentBarcodeReceiptDetailViewModel(
                    get(),
                    params.featureToggleRepository.isFeatureEnabled(TOGGLE_RECEIPT)
                )
            }
        }
        // koinApplication builds an isolated container that is not registered globally, so lookups
        // must go through getKoinApplication. androidContext lets definitions ask for the host's
        // application as a Context.
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(listOf(featureModule) + MapperModule().modules)
        }
    }

    /** Toggle ids: plain names, the tree names none. */
    private const val TOGGLE_PAYMENT_BARCODE = "feat_payment_barcode"
    private const val TOGGLE_HUB_BILL_PAYMENTS = "feat_hub_bill_payments"
    private const val TOGGLE_RECEIPT = "feat_payment_barcode_receipt"

    /**
     * Throws IllegalStateException with this message if start has not run yet.
     */
    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "PaymentBarcodeFeature.initialize was not called" }
}

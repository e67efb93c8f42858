package br.com.daldadex.iti.paymentbarcode.di

import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeApi
import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeCaronteApi
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepositoryImpl
import br.com.daldadex.iti.paymentbarcode.data.source.LocalDataSource
import br.com.daldadex.iti.paymentbarcode.data.source.PaymentBarcodeCaronteDataSource
import br.com.daldadex.iti.paymentbarcode.data.source.PaymentBarcodeDataSource
import br.com.daldadex.iti.paymentbarcode.di.modules.MapperModule
import br.com.daldadex.iti.paymentbarcode.domain.usecase.CheckRestrictionPaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.IsFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeConsultBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeReceiptDetailUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PerformSchedulePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SaveFirstTimeUserOpenCameraUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.SimulatePaymentUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.ValidatePaymentBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.init.PaymentBarcodeFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's params, the services built by its api builder, the
 * repository, mappers and use cases. A new start replaces the container.
 */
object PaymentBarcodeKoinContext {

    private var koinApplication: KoinApplication? = null

    fun start(params: PaymentBarcodeFeatureParams) {
        koinApplication?.close()
        val featureModule = module {
            single { params.externalRoutes }
            single { params.featureToggleRepository }
            single { params.sessionProvider }
            single { params.apiBuilder.createService(PaymentBarcodeApi::class) }
            single { params.apiBuilder.createService(PaymentBarcodeCaronteApi::class) }
            single { PaymentBarcodeDataSource(get()) }
            single { PaymentBarcodeCaronteDataSource(get()) }
            single { LocalDataSource() }
            single<PaymentBarcodeRepository> { PaymentBarcodeRepositoryImpl(get(), get(), get(), get()) }
            factory { PaymentBarcodeConsultBarcodeUseCase(get(), get(), get()) }
            factory { CheckRestrictionPaymentUseCase(get(), get(), get()) }
            factory { ValidatePaymentBarcodeUseCase(get(), get(), get()) }
            factory { SimulatePaymentUseCase(get()) }
            factory { PerformSchedulePaymentUseCase(get(), get()) }
            factory { PaymentBarcodeReceiptDetailUseCase(get(), get()) }
            factory { IsFirstTimeUserOpenCameraUseCase(get()) }
            factory { SaveFirstTimeUserOpenCameraUseCase(get()) }
        }
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(listOf(featureModule) + MapperModule().modules)
        }
    }

    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "PaymentBarcodeFeature.initialize was not called" }
}

/*
 * Holds a private Koin application for the clipboard feature, separate from the global Koin, so
 * its definitions resolve only through getKoinApplication. start closes any previous container and
 * builds a new one from the host's params plus the data source, error mapper, error screen, use
 * case and view model modules. getKoinApplication may be called only after start.
 */
package br.com.daldadex.iti.paymentclipboard.di

import br.com.daldadex.iti.paymentclipboard.data.repository.PixKeyRepositoryImpl
import br.com.daldadex.iti.paymentclipboard.data.repository.QRCodeRepositoryImpl
import br.com.daldadex.iti.paymentclipboard.di.modules.DataSourceModule
import br.com.daldadex.iti.paymentclipboard.di.modules.ErrorMapperModule
import br.com.daldadex.iti.paymentclipboard.di.modules.ErrorScreenFactoryModule
import br.com.daldadex.iti.paymentclipboard.di.modules.UseCaseModule
import br.com.daldadex.iti.paymentclipboard.di.modules.ViewModelsModule
import br.com.daldadex.iti.paymentclipboard.domain.repository.PixKeyRepository
import br.com.daldadex.iti.paymentclipboard.domain.repository.QRCodeRepository
import br.com.daldadex.iti.paymentclipboard.init.PaymentClipboardFeatureParams
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardTracker
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardTrackerImpl
import br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet.PaymentClipboardActionSheetFactory
import br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet.PaymentClipboardActionSheetFactoryImpl
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.ClipContentHandler
import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.ClipContentHandlerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's params, the services built by its api builder, the
 * repositories, use cases, error screens and the view model. A new start replaces the container.
 */
object PaymentClipboardKoinContext {

    /**
     * Null until start is called.
     */
    private var koinApplication: KoinApplication? = null

    fun start(params: PaymentClipboardFeatureParams) {
        // Closing first releases the old container's singletons, so calling start again does not
        // leave two graphs alive.
        koinApplication?.close()
        // Each single is created once per container, lazily on its first get.
        val featureModule = module {
            // The host's params are registered as singles so that other definitions can get them.
            single { params.externalRoutes }
            single { params.analytics }
            single { params.sessionProvider }
            single<PaymentClipboardTracker> { PaymentClipboardTrackerImpl(get()) }
            single<ClipContentHandler> { ClipContentHandlerImpl() }
            single<PaymentClipboardActionSheetFactory> { PaymentClipboardActionSheetFactoryImpl() }
            // No API type is declared in this module, so get() must find the APIs among the other
            // modules.
            single<PixKeyRepository> { PixKeyRepositoryImpl(get()) }
            single<QRCodeRepository> { QRCodeRepositoryImpl(get()) }
        }
        koinApplication = koinApplication {
            // Lets definitions resolve the host application as the Android context.
            androidContext(params.application)
            modules(
                listOf(featureModule) +
                    DataSourceModule(params.apiBuilder).getModules() +
                    ErrorMapperModule().getModules() +
                    ErrorScreenFactoryModule().getModules() +
                    UseCaseModule().getModules() +
                    ViewModelsModule().getModules()
            )
        }
    }

    /**
     * Throws IllegalStateException with this message when start has not run.
     */
    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "PaymentClipboardFeature.initialize was not called" }
}

/*
 * Builds an isolated Koin application for the feature from the host's params, joining
 * ReceivePixModule's modules with a data module built here. Unlike startKoin, koinApplication
 * registers nothing globally, so only ReceivePixKoinComponent reaches these objects. start must
 * run before any of them resolves, and calling it again replaces the whole container.
 */
package br.com.daldadex.iti.receivepix.di

import br.com.daldadex.iti.receivepix.data.PixKeyRepositoryImpl
import br.com.daldadex.iti.receivepix.data.ReceivePixRepositoryImpl
import br.com.daldadex.iti.receivepix.data.source.remote.PixKeyApi
import br.com.daldadex.iti.receivepix.data.source.remote.ReceivePixApi
import br.com.daldadex.iti.receivepix.di.modules.ReceivePixModule
import br.com.daldadex.iti.receivepix.domain.PixKeyRepository
import br.com.daldadex.iti.receivepix.domain.ReceivePixRepository
import br.com.daldadex.iti.receivepix.domain.usecases.CreatePixKeyUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.FetchUserPixKeysUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.GenerateQrCodePdfUseCase
import br.com.daldadex.iti.receivepix.domain.usecases.GenerateQrCodeUseCase
import br.com.daldadex.iti.receivepix.init.ReceivePixParams
import br.com.daldadex.iti.receivepix.routes.ReceivePixRoutes
import br.com.daldadex.iti.receivepix.routes.ReceivePixRoutesImpl
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The feature's own Koin: ReceivePixModule's screens and tags, over the APIs, repositories and use cases they get. */
object ReceivePixKoinContext {

    /**
     * Null until start runs; ReceivePixKoinComponent reads it with !!.
     */
    var koinApplication: KoinApplication? = null

    fun start(params: ReceivePixParams) {
        val dataModule = module {
            // The repositories are singles, so each container builds one API service per
            // interface, and each repository gets Dispatchers.IO as its dispatcher.
            single<ReceivePixRepository> {
                ReceivePixRepositoryImpl(params.apiBuilder.createService(ReceivePixApi::class), Dispatchers.IO)
            }
            single<PixKeyRepository> {
                PixKeyRepositoryImpl(params.apiBuilder.createService(PixKeyApi::class), Dispatchers.IO)
            }
            // The use cases are factories, so each resolution gets a new one that shares the
            // single repositories through get().
            factory { CreatePixKeyUseCase(get()) }
            factory { FetchUserPixKeysUseCase(get()) }
            factory { FetchServiceToggleUseCase(get()) }
            factory { GenerateQrCodeUseCase(get()) }
            // The PDF use case also gets the app's cache directory, taken from the android context
            // set below.
            factory { GenerateQrCodePdfUseCase(get(), androidContext().cacheDir) }
            single<ReceivePixRoutes> { ReceivePixRoutesImpl() }
        }
        // The definitions above call androidContext(), which this block supplies from the host's
        // application.
        koinApplication = koinApplication {
            androidContext(params.application)
            // The host's session provider, external routes and application go to ReceivePixModule,
            // and dataModule is appended to its modules.
            modules(
                ReceivePixModule(params.sessionProvider, params.externalRoutes, params.application)
                    .getModules() + dataModule
            )
        }
    }
}

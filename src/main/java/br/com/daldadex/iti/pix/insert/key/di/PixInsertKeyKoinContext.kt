/*
 * Builds a Koin application that belongs only to the key insertion, from the host's params. start
 * must run before anything resolves from context, because reading the lateinit property earlier
 * throws. The external routes, API and repository are singletons; the use case, view model and
 * tracker are built anew on each request.
 */
package br.com.daldadex.iti.pix.insert.key.di

import br.com.daldadex.iti.pix.insert.key.data.repository.PixInsertKeyApi
import br.com.daldadex.iti.pix.insert.key.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.insert.key.data.repository.PixKeyRepositoryImpl
import br.com.daldadex.iti.pix.insert.key.domain.usecase.PixKeyValidateUseCase
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKeyParams
import br.com.daldadex.iti.pix.insert.key.presentation.insertkey.PixInsertKeyViewModel
import br.com.daldadex.iti.pix.insert.key.presentation.insertkey.PixInsertKeyViewModelImpl
import br.com.daldadex.iti.pix.insert.key.tracker.PixInsertKeyTracker
import br.com.daldadex.iti.pix.insert.key.tracker.PixInsertKeyTrackerImpl
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The key insertion's own Koin application, apart from the app's global one. */
class PixInsertKeyKoinContext {

    /**
     * Replaced on each start call; objects resolved before that keep using the old graph.
     */
    lateinit var context: KoinApplication

    fun start(params: PixInsertKeyParams) {
        context = koinApplication {
            androidContext(params.getApplication())
            modules(module {
                single { params.getExternalRoutes() }
                // Koin creates the Retrofit service only when it is first requested, using the
                // host's builder.
                single { params.getApiBuilder().createService(PixInsertKeyApi::class) }
                single<PixKeyRepository> { PixKeyRepositoryImpl(get()) }
                factory { PixKeyValidateUseCase(get()) }
                factory<PixInsertKeyViewModel> { PixInsertKeyViewModelImpl(get()) }
                // The tracker needs an ItauAnalytics supplied at injection time, which the
                // activity passes through parametersOf.
                factory<PixInsertKeyTracker> { (analytics: ItauAnalytics) -> PixInsertKeyTrackerImpl(analytics) }
            })
        }
    }

    companion object {
        val instance = PixInsertKeyKoinContext()
    }
}

/*
 * Builds a Koin application private to the limits feature from what the app hands in. The
 * repository, the external router, an IO dispatcher and a SafeListNewsDataSource stub are
 * singletons, combined with the tracker, use case and view model modules. `start` must run before
 * anything reads `koinApplication`, because reading a lateinit property before assignment throws;
 * a second call replaces the container.
 */
package br.com.daldadex.iti.limits.di

import br.com.daldadex.iti.limits.data.db.SafeListNewsDataSource
import br.com.daldadex.iti.limits.di.modules.TrackerModule
import br.com.daldadex.iti.limits.di.modules.UseCaseModule
import br.com.daldadex.iti.limits.di.modules.ViewModelsModule
import br.com.daldadex.iti.limits.init.LimitsParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The limits feature's own Koin container, apart from any global one. */
object LimitsKoinContext {
    lateinit var koinApplication: KoinApplication
        private set

    fun start(params: LimitsParams) {
        val paramsModule = module {
            single { params.repository }
            single { params.externalRouter }
            // Any request for a CoroutineDispatcher resolves to `Dispatchers.IO`.
            single<CoroutineDispatcher> { Dispatchers.IO }
            // LimitsCardsViewModel's registration asks for it; it has no member and nothing reads it.
            single<SafeListNewsDataSource> { object : SafeListNewsDataSource {} }
        }
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                listOf(paramsModule) +
                    TrackerModule(params.analytics).getModules() +
                    UseCaseModule().getModules() +
                    ViewModelsModule().modules
            )
        }
    }
}

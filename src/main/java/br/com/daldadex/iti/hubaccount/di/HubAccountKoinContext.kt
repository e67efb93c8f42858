/*
 * Builds the account hub's own Koin application from the app's params. Routes and the
 * HubAccountApi service are singletons, while the repository and use case are made fresh on each
 * injection.
 */
package br.com.daldadex.iti.hubaccount.di

import br.com.daldadex.iti.hubaccount.data.api.HubAccountApi
import br.com.daldadex.iti.hubaccount.data.repository.services.ServicesRepository
import br.com.daldadex.iti.hubaccount.domain.usecase.services.ServicesUseCase
import br.com.daldadex.iti.hubaccount.domain.usecase.services.ServicesUseCaseImpl
import br.com.daldadex.iti.hubaccount.init.HubAccountFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object HubAccountKoinContext {
    lateinit var koinApp: KoinApplication
        private set

    /**
     * Each call builds a new application and replaces koinApp; reading koinApp before the first
     * call throws.
     */
    fun start(params: HubAccountFeatureParams) {
        koinApp = koinApplication {
            androidContext(params.application)
            modules(
                module {
                    single { params.externalRoutes }
                    // The service is created once, on first resolve, and every repository instance
                    // shares it.
                    single { params.apiBuilder.createService(HubAccountApi::class) }
                    factory { ServicesRepository(get()) }
                    factory<ServicesUseCase> { ServicesUseCaseImpl(get()) }
                }
            )
        }
    }
}

/*
 * Uses the injected ServiceApiBuilder to build both onboarding API interfaces, each kept as one
 * Koin singleton.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.api.data.OnboardApi
import br.com.daldadex.iti.feature.domain.api.data.OnboardLegacyApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

internal class OnboardApiModule(private val apiBuilder: ServiceApiBuilder) {

    private val apiModule = module {
        // Built lazily on first request, not when the module is loaded.
        single { apiBuilder.createService(OnboardApi::class) }
        single { apiBuilder.createService(OnboardLegacyApi::class) }
    }

    fun getModules() = listOf(apiModule)

}

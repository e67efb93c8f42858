/*
 * Builds a Koin module that binds ConsentApi as a singleton created by the injected
 * ServiceApiBuilder, and hands it out through getModules for Koin to load.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.domain.api.ConsentApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

import org.koin.core.module.Module
import org.koin.dsl.module

class GeolocationConsentApiModule(private val apiBuilder: ServiceApiBuilder) {

    private val module = module {
        // With single, Koin creates the service once, on first request, and reuses it for every
        // later injection.
        single<ConsentApi> {
            apiBuilder.createService(ConsentApi::class)
        }
    }

    fun getModules(): List<Module> {
        return listOf(module)
    }

}

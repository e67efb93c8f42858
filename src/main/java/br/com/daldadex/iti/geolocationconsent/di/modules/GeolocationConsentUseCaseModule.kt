/*
 * Builds a Koin module that binds each consent use case interface (get, register and update) to
 * its implementation, wrapping the repository of the same kind resolved from the Koin graph.
 * Callers load the list from getModules() into Koin. The property is initialized when the class is
 * constructed, so declaring getModules above it is harmless.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.domain.repository.GetGeolocationConsentRepository
import br.com.daldadex.iti.geolocationconsent.domain.repository.RegisterGeolocationConsentRepository
import br.com.daldadex.iti.geolocationconsent.domain.repository.UpdateGeolocationConsentRepository
import br.com.daldadex.iti.geolocationconsent.domain.usecase.GetGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.GetGeolocationConsentUseCaseImpl
import br.com.daldadex.iti.geolocationconsent.domain.usecase.RegisterGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.RegisterGeolocationConsentUseCaseImpl
import br.com.daldadex.iti.geolocationconsent.domain.usecase.UpdateGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.UpdateGeolocationConsentUseCaseImpl
import org.koin.dsl.module

/**
 * Módulo com os Use Cases da arquitetura
 */
class GeolocationConsentUseCaseModule() {

    fun getModules() = listOf(useCasesModuleKoin)

    private val useCasesModuleKoin = module {
        // factory makes Koin build a new use case on every resolution, so no instance is shared
        // between view models; get throws if no repository binding of that type is loaded.
        factory<UpdateGeolocationConsentUseCase> {
            val repository =  get<UpdateGeolocationConsentRepository>()
            UpdateGeolocationConsentUseCaseImpl(repository)
        }

        factory<RegisterGeolocationConsentUseCase> {
            val repository = get<RegisterGeolocationConsentRepository>()
            RegisterGeolocationConsentUseCaseImpl(repository)
        }

        factory<GetGeolocationConsentUseCase> {
            val repository = get<GetGeolocationConsentRepository>()
            GetGeolocationConsentUseCaseImpl(repository)
        }
    }
}

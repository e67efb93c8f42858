/*
 * Registers the update, get and register consent repositories in Koin as singletons, each built
 * from the same three dependencies: a network handler, the consent API and an IO coroutine scope.
 * None of those three is defined here, so each must come from another module loaded into the same
 * Koin container, or resolving a repository fails.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.coroutines.GCIOCoroutineScope
import br.com.daldadex.iti.geolocationconsent.domain.api.ConsentApi
import br.com.daldadex.iti.geolocationconsent.domain.repository.GetGeolocationConsentRepository
import br.com.daldadex.iti.geolocationconsent.domain.repository.GetGeolocationConsentRepositoryImpl
import br.com.daldadex.iti.geolocationconsent.domain.repository.RegisterGeolocationConsentRepository
import br.com.daldadex.iti.geolocationconsent.domain.repository.RegisterGeolocationConsentRepositoryImpl
import br.com.daldadex.iti.geolocationconsent.domain.repository.UpdateGeolocationConsentRepository
import br.com.daldadex.iti.geolocationconsent.domain.repository.UpdateGeolocationConsentRepositoryImpl
import br.com.daldadex.iti.geolocationconsent.extension.GCNetworkHandler
import org.koin.core.module.Module
import org.koin.dsl.module

internal class GeolocationConsentRepositoryModule {
    private val repositoryModuleKoin = module {
        // Bound to the interface type, so callers must request the interface, not the Impl class;
        // Koin builds it on first request.
        single<UpdateGeolocationConsentRepository> {
            UpdateGeolocationConsentRepositoryImpl(
                get<GCNetworkHandler>(),
                get<ConsentApi>(),
                get<GCIOCoroutineScope>()
            )
        }

        single<GetGeolocationConsentRepository> {
            GetGeolocationConsentRepositoryImpl(
                get<GCNetworkHandler>(),
                get<ConsentApi>(),
                get<GCIOCoroutineScope>()
            )
        }

        single<RegisterGeolocationConsentRepository> {
            RegisterGeolocationConsentRepositoryImpl(
                get<GCNetworkHandler>(),
                get<ConsentApi>(),
                get<GCIOCoroutineScope>()
            )
        }
    }

    /**
     * Callers load this list into Koin together with the modules that define the repositories'
     * dependencies.
     */
    fun getModules(): List<Module> {
        return listOf(repositoryModuleKoin)
    }
}

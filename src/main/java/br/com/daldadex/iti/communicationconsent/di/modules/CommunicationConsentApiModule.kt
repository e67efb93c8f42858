/*
 * Registers the two communication-preferences service interfaces in Koin, each built by the
 * ServiceApiBuilder taken from the params.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesApi
import br.com.daldadex.iti.communicationconsent.domain.api.CommunicationPreferencesCharonApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentApiModule(private val apiBuilder: ServiceApiBuilder) {
    private val koinModule = module {
        // With single, Koin calls createService when the service is first requested and returns
        // that same instance afterwards.
        single {
            apiBuilder.createService(CommunicationPreferencesApi::class)
        }
        single {
            apiBuilder.createService(CommunicationPreferencesCharonApi::class)
        }
    }
    /**
     * Returned as a list to match the other module classes.
     */
    internal fun getModules(): List<Module> = listOf(koinModule)
}

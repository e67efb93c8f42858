/*
 * Registers CommunicationPreferencesMapper as a factory, building a new mapper on each request
 * with its one argument resolved by type.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.domain.mapper.CommunicationPreferencesMapper
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentMapperModule {

    private val koinModule = module {
        factory { CommunicationPreferencesMapper(get()) }
    }

    internal fun getModules(): List<Module> = listOf(koinModule)
}

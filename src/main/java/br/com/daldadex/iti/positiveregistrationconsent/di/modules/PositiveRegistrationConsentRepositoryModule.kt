/*
 * Binds the consent feature's three repositories, read, write and update, each to its
 * implementation.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.GetPositiveRegistryRepository
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.GetPositiveRegistryRepositoryImpl
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.UpdatePositiveRegistryRepository
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.UpdatePositiveRegistryRepositoryImpl
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.WritePositiveRegistryRepository
import br.com.daldadex.iti.positiveregistrationconsent.domain.repository.WritePositiveRegistryRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PositiveRegistrationConsentRepositoryModule {
    private val koinModule = module {
        // Each Impl takes three dependencies, resolved by type through get() from the modules
        // loaded alongside. A missing binding fails only when the repository is first requested.
        // As a single, every user shares one instance.
        single<GetPositiveRegistryRepository> { GetPositiveRegistryRepositoryImpl(get(), get(), get()) }
        single<WritePositiveRegistryRepository> { WritePositiveRegistryRepositoryImpl(get(), get(), get()) }
        single<UpdatePositiveRegistryRepository> { UpdatePositiveRegistryRepositoryImpl(get(), get(), get()) }
    }

    /**
     * Each read builds a new list, but the list holds the same module object every time.
     */
    internal val modules: List<Module>
        get() = listOf(koinModule)
}

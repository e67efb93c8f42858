/*
 * Registers Koin factories for the get, write and update positive-registry use cases, each built
 * around a repository that Koin resolves through get(). Callers load the list from getModules into
 * Koin, which must also hold a definition for each repository type, or Koin fails when the use
 * case is requested.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.GetPositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.GetPositiveRegistryUseCaseImpl
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.UpdatePositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.UpdatePositiveRegistryUseCaseImpl
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.WritePositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.WritePositiveRegistryUseCaseImpl

import org.koin.core.module.Module
import org.koin.dsl.module

internal class PositiveRegistrationConsentUseCaseModule {

    private val module: Module = module {
        // Being a factory, every injection builds a new use case instance; none is shared.
        factory<GetPositiveRegistryUseCase> {
            GetPositiveRegistryUseCaseImpl(
                getPositiveRegistryRepository = get()
            )
        }
        factory<WritePositiveRegistryUseCase> {
            WritePositiveRegistryUseCaseImpl(
                writePositiveRegistryRepository = get()
            )
        }
        factory<UpdatePositiveRegistryUseCase> {
            UpdatePositiveRegistryUseCaseImpl(
                updatePositiveRegistryRepository = get()
            )
        }

    }

    /**
     * Wraps the single module in a list so it can be joined with other module lists.
     */
    fun getModules() = listOf(module)
}

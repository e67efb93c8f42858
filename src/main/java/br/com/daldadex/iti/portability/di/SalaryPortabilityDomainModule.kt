/*
 * Registers the feature's domain definitions into a Koin Module that the caller passes in, as a
 * function value of type (Module) -> Unit. Each of the nine definitions is added with factory, so
 * Koin builds a new instance on every resolution instead of keeping one. The view model factories
 * in this package fetch use cases with scope.get(), which works only once a matching definition
 * sits in a loaded module.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityContestationUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityContestationUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityGeneratePdfUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityHubUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityHubUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityInformalTipsUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityInformalTipsUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityLocationUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityLocationUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCaseImpl

import org.koin.core.module.Module

/**
 * Registra use cases do domínio do feature.
 */
internal object SalaryPortabilityDomainModule : (Module) -> Unit {
    /**
     * Adds nothing until called; each call adds all nine definitions to the given module.
     */
    override fun invoke(module: Module) {
        // Makes the given module the receiver of the factory calls below, so the registrations
        // land in it and not in another module.
        with(module) {
            // The registered type is inferred from this definition's return type, because factory
            // takes a reified type parameter; resolving that type twice yields two separate
            // objects.
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_1)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_2)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_3)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_4)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_5)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_6)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_7)
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_8)
            // Last of the nine factory registrations; a new definition is added the same way, as
            // one more factory line.
            factory(definition = SalaryPortabilityKoinModuleProviderDomainModule1_9)
        }
    }
}

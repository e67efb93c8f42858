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
    override fun invoke(module: Module) {
        with(module) {
            // The implementation is registered under its own type so the interface binding below
            // can resolve it. Removing this line makes any request for the start use case fail at
            // resolution.
            factory<SalaryPortabilityStartUseCaseImpl> { SalaryPortabilityStartUseCaseImpl() }
            // Each request builds a new implementation, because the definition it delegates to is
            // a factory.
            factory<SalaryPortabilityStartUseCase> {
                get<SalaryPortabilityStartUseCaseImpl>()
            }
            // The repository comes from the graph. Another module must bind it, or resolving this
            // use case fails.
            factory<SalaryPortabilitySendUseCase> { SalaryPortabilitySendUseCaseImpl(salaryPortabilityRepository = get()) }
            factory<SalaryPortabilityCancelUseCase> { SalaryPortabilityCancelUseCaseImpl(salaryPortabilityRepository = get()) }
            factory<SalaryPortabilityHubUseCase> { SalaryPortabilityHubUseCaseImpl(repository = get()) }
            factory<SalaryPortabilityContestationUseCase> { SalaryPortabilityContestationUseCaseImpl(repository = get()) }
            // These three take no dependencies. Each request still returns a fresh instance.
            factory<SalaryPortabilityGeneratePdfUseCase> { SalaryPortabilityGeneratePdfUseCaseImpl() }
            factory<SalaryPortabilityInformalTipsUseCase> { SalaryPortabilityInformalTipsUseCaseImpl() }
            factory<SalaryPortabilityLocationUseCase> { SalaryPortabilityLocationUseCaseImpl() }
        }
    }
}

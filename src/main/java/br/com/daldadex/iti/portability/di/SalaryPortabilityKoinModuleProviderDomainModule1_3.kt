/*
 * A Koin definition function that builds the send use case around SalaryPortabilityEJ9Repository.
 * That repository is a different dependency from SalaryPortabilityRepository, which most of the
 * other use cases here take.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityEJ9Repository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilitySendUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_3 : Function2<Scope, DefinitionParameters, SalaryPortabilitySendUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilitySendUseCase {
        // Resolution happens at call time, so a missing EJ9 repository definition fails here, not
        // at module load.
        return SalaryPortabilitySendUseCaseImpl(scope.get<SalaryPortabilityEJ9Repository>())
    }
}

/*
 * A Koin definition function that builds the cancel use case from SalaryPortabilityEJ9Repository
 * resolved in the given scope. It is wired the same way as the send use case, so both operate
 * through that EJ9 repository.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityEJ9Repository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_4 : Function2<Scope, DefinitionParameters, SalaryPortabilityCancelUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityCancelUseCase {
        // The repository is passed positionally. Reordering the implementation's constructor
        // parameters would therefore need a matching change here.
        return SalaryPortabilityCancelUseCaseImpl(scope.get<SalaryPortabilityEJ9Repository>())
    }
}

/*
 * A Koin definition function that builds the contestation use case from the
 * SalaryPortabilityRepository resolved in the given scope. It returns the result under the
 * SalaryPortabilityContestationUseCase interface.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityContestationUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityContestationUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_6 : Function2<Scope, DefinitionParameters, SalaryPortabilityContestationUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityContestationUseCase {
        // The repository is looked up on each call, so the use case receives whatever instance
        // that definition yields at that moment.
        return SalaryPortabilityContestationUseCaseImpl(scope.get<SalaryPortabilityRepository>())
    }
}

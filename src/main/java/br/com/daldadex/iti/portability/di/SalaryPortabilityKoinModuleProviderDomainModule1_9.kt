/*
 * A Koin definition function that builds the location use case. Unlike the other use cases here,
 * it depends on its own repository, SalaryPortabilityLocationRepository.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityLocationRepository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityLocationUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityLocationUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_9 : Function2<Scope, DefinitionParameters, SalaryPortabilityLocationUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityLocationUseCase {
        // This requires a SalaryPortabilityLocationRepository definition in the Koin context. The
        // data-source module does not register one.
        return SalaryPortabilityLocationUseCaseImpl(scope.get<SalaryPortabilityLocationRepository>())
    }
}

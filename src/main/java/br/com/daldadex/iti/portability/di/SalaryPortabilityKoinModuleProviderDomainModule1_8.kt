/*
 * A Koin definition function that builds the informal-tips use case from the
 * SalaryPortabilityRepository resolved in the given scope. It returns the result under the
 * SalaryPortabilityInformalTipsUseCase interface.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityInformalTipsUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityInformalTipsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_8 : Function2<Scope, DefinitionParameters, SalaryPortabilityInformalTipsUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityInformalTipsUseCase {
        // If no repository definition is available to this scope, resolution throws and the use
        // case is never constructed.
        return SalaryPortabilityInformalTipsUseCaseImpl(scope.get<SalaryPortabilityRepository>())
    }
}

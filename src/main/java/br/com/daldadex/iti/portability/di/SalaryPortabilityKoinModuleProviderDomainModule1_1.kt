/*
 * A Koin definition function that resolves SalaryPortabilityRepository from the scope it is given
 * and returns a new start use case. Its declared result is the concrete
 * SalaryPortabilityStartUseCaseImpl, not the interface type.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_1 : Function2<Scope, DefinitionParameters, SalaryPortabilityStartUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityStartUseCaseImpl {
        return SalaryPortabilityStartUseCaseImpl(
            repository = scope.get<SalaryPortabilityRepository>(),
        )
    }
}

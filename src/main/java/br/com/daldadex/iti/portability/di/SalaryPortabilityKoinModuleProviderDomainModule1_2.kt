/*
 * A Koin definition function that builds a new start use case from the repository resolved in the
 * given scope. It returns the result typed as the SalaryPortabilityStartUseCase interface, so
 * callers depend only on that contract.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_2 : Function2<Scope, DefinitionParameters, SalaryPortabilityStartUseCase> {
    /**
     * A new implementation is constructed on every call. Whether callers share one instance
     * depends on how this function is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityStartUseCase {
        return SalaryPortabilityStartUseCaseImpl(
            repository = scope.get<SalaryPortabilityRepository>()
        )
    }
}

/*
 * A Koin definition function that builds the hub use case from two dependencies. It takes the
 * portability repository and the intro data source, which the data-source module registers as a
 * SharedPreferences-backed singleton.
 */
package br.com.daldadex.iti.portability.di

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.db.SalaryPortabilityIntroDataSource
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityHubUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityHubUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalaryPortabilityKoinModuleProviderDomainModule1_5 : Function2<Scope, DefinitionParameters, SalaryPortabilityHubUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SalaryPortabilityHubUseCase {
        // Both lookups must succeed: if the data-source module has not been added to the same Koin
        // context, resolving the intro data source fails and no hub use case is created.
        return SalaryPortabilityHubUseCaseImpl(
            repository = scope.get<SalaryPortabilityRepository>(),
            introDataSource = scope.get<SalaryPortabilityIntroDataSource>()
        )
    }
}

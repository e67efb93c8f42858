/*
 * Assembles the home-information use case from two collaborators resolved from the scope: the
 * UserConsentHomeRepository and the ConsentContextDataSource.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetHomeInformationUseCase instances.
 */
internal object GetHomeInformationUseCaseFactory {
    fun createGetHomeInformationUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetHomeInformationUseCase {
        // Both dependencies are resolved before construction, so if either has no Koin definition
        // the call fails before any implementation object exists.
        val repository =
            scope.get<UserConsentHomeRepository>()
        val dataSource =
            scope.get<ConsentContextDataSource>()
        // The arguments are positional and must follow the GetHomeInformationUseCaseImpl
        // constructor: the repository first, then the data source.
        return GetHomeInformationUseCaseImpl(repository, dataSource)
    }
}

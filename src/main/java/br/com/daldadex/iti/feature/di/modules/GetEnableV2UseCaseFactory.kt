/*
 * Creates the GetEnableV2UseCase implementation on top of a UserConsentHomeRepository taken from
 * the Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetEnableV2UseCase instances.
 */
internal object GetEnableV2UseCaseFactory {
    /**
     * Only the repository is needed, and the return type is the interface, so callers of this
     * function see only GetEnableV2UseCase.
     */
    fun createGetEnableV2UseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetEnableV2UseCase {
        val repository =
            scope.get<UserConsentHomeRepository>()
        return GetEnableV2UseCaseImpl(repository)
    }
}

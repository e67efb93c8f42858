/*
 * Creates the user-info use case from a ConsentInfoRepository obtained through the given Koin
 * scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetUserInfoUseCase instances.
 */
internal object GetUserInfoUseCaseFactory {
    fun createGetUserInfoUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetUserInfoUseCase {
        // If the scope has no ConsentInfoRepository definition, this lookup throws, and the same
        // gap also breaks the selected-institutions factory.
        val repository =
            scope.get<ConsentInfoRepository>()
        return GetUserInfoUseCaseImpl(repository)
    }
}

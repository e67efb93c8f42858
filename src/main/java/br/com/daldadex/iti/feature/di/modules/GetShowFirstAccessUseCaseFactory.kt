/*
 * Builds the first-access use case, which is the only one here backed by
 * ManagementConsentRepository, resolved from the Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetShowFirstAccessUseCase instances.
 */
internal object GetShowFirstAccessUseCaseFactory {
    /**
     * The object holds no state of its own: each call resolves the repository and returns a new
     * GetShowFirstAccessUseCaseImpl.
     */
    fun createGetShowFirstAccessUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetShowFirstAccessUseCase {
        val repository =
            scope.get<ManagementConsentRepository>()
        return GetShowFirstAccessUseCaseImpl(repository)
    }
}

/*
 * Builds the draft-list clearing use case from a ConsentDraftRepository that it resolves out of
 * the given Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating ClearDraftListUseCase instances.
 */
internal object ClearDraftListUseCaseFactory {
    /**
     * Every call returns a new ClearDraftListUseCaseImpl, and any sharing of the repository
     * depends on how that repository is registered in Koin.
     */
    fun createClearDraftListUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): ClearDraftListUseCase {
        val repository =
            scope.get<ConsentDraftRepository>()
        return ClearDraftListUseCaseImpl(repository)
    }
}

/*
 * Builds the draft-list retrieval use case on the same ConsentDraftRepository type that the
 * clearing use case takes.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetDraftListUseCase instances.
 */
internal object GetDraftListUseCaseFactory {
    fun createGetDraftListUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetDraftListUseCase {
        // The repository is looked up each time this runs, so a missing Koin definition shows up
        // here as a resolution error.
        val repository =
            scope.get<ConsentDraftRepository>()
        return GetDraftListUseCaseImpl(repository)
    }
}

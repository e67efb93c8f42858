/*
 * Creates the selected-institutions use case on top of a ConsentInfoRepository resolved from the
 * Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetSelectedInstitutionsUseCase instances.
 */
internal object GetSelectedInstitutionsUseCaseFactory {
    /**
     * The user-info factory also depends on ConsentInfoRepository, so its Koin binding feeds both
     * use cases.
     */
    fun createGetSelectedInstitutionsUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetSelectedInstitutionsUseCase {
        // The repository is looked up on every call and is never stored in this object.
        val repository =
            scope.get<ConsentInfoRepository>()
        return GetSelectedInstitutionsUseCaseImpl(repository)
    }
}

/*
 * Builds the main-institutions use case over an InstitutionSearchRepository pulled from the Koin
 * scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetMainInstitutionsUseCase instances.
 */
internal object GetMainInstitutionsUseCaseFactory {
    /**
     * The paged-institutions factory resolves the same InstitutionSearchRepository type, so
     * changing that binding affects both use cases.
     */
    fun createGetMainInstitutionsUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetMainInstitutionsUseCase {
        val repository =
            scope.get<InstitutionSearchRepository>()
        return GetMainInstitutionsUseCaseImpl(repository)
    }
}

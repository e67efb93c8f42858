/*
 * Creates the paged-institutions use case from an InstitutionSearchRepository resolved through the
 * supplied Koin scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetPagedInstitutionsUseCase instances.
 */
internal object GetPagedInstitutionsUseCaseFactory {
    /**
     * Mirrors the main-institutions factory and differs only in which implementation class
     * receives the repository.
     */
    fun createGetPagedInstitutionsUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetPagedInstitutionsUseCase {
        // Resolution happens on each call, so the repository must be registered by the time this
        // use case is first requested.
        val repository =
            scope.get<InstitutionSearchRepository>()
        return GetPagedInstitutionsUseCaseImpl(repository)
    }
}

/*
 * Supplies a Koin definition lambda that wires SearchInstitutionsUseCaseImpl to an
 * InstitutionSearchRepository resolved in the calling scope.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchInstitutionsUseCaseDefinition {
    /**
     * The lambda ignores its DefinitionParameters, and if no InstitutionSearchRepository binding
     * exists, get() throws whenever this definition is resolved.
     */
    val createSearchInstitutionsUseCase: Scope.(DefinitionParameters) -> SearchInstitutionsUseCase = {
        val repository: InstitutionSearchRepository = get()
        SearchInstitutionsUseCaseImpl(repository)
    }
}

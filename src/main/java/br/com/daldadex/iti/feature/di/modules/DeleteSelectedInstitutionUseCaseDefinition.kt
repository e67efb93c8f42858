/*
 * Supplies a Koin definition lambda that resolves an InstitutionSearchRepository from the calling
 * scope and passes it by position to DeleteSelectedInstitutionUseCaseImpl.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteSelectedInstitutionUseCaseDefinition {
    val createDeleteSelectedInstitutionUseCase: Scope.(DefinitionParameters) -> DeleteSelectedInstitutionUseCase =
        {
            val repository: InstitutionSearchRepository = get()
            DeleteSelectedInstitutionUseCaseImpl(repository)
        }
}

/*
 * Carries out selected-institution removal by forwarding the id to the institution search
 * repository's removeInstitution, with no validation and no result of its own.
 */
package br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

/**
 * Default implementation for selected institution removal flow.
 */
class DeleteSelectedInstitutionUseCaseImpl(
    private val institutionSearchRepository: InstitutionSearchRepository,
) : DeleteSelectedInstitutionUseCase {

    /**
     * Returns Unit, so any failure reaches the caller only as an exception thrown by
     * removeInstitution.
     */
    override suspend fun deleteSelectedInstitution(institutionId: String) {
        institutionSearchRepository.removeInstitution(institutionId)
    }
}

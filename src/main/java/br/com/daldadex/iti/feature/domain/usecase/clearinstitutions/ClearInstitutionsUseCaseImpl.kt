/*
 * Hands the clearing to InstitutionSearchRepository, the repository the main list and the search
 * also read.
 */
package br.com.daldadex.iti.feature.domain.usecase.clearinstitutions

import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository

class ClearInstitutionsUseCaseImpl(
    private val repository: InstitutionSearchRepository
) : ClearInstitutionsUseCase {
    /**
     * Suspends until clearInstitutions finishes.
     */
    override suspend fun execute() = repository.clearInstitutions()
}

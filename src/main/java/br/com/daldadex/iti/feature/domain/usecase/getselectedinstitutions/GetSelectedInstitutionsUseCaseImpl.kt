/*
 * Implements the selected-institutions lookup by reading the consent info repository's consent
 * institutions.
 */
package br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository

class GetSelectedInstitutionsUseCaseImpl(
    private val repository: ConsentInfoRepository
) : GetSelectedInstitutionsUseCase {
    /**
     * The result passes through unmapped.
     */
    override suspend fun getSelectedInstitutions() = repository.getConsentInstitutions()
}
